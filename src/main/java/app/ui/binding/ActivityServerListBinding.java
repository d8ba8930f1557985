/*
 * Gives the server list screen typed, final references to its root LinearLayout and four required
 * children. inflate builds the view tree and passes its root to bind. bind can also wrap a tree
 * the caller already has, and it throws rather than build a binding with a child missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belrador.vpn.widget.AdContainer;
import com.vpnproxy.flyvpn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Layout bindings for layout file "activity_server_list.xml". */
public final class ActivityServerListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AdContainer adContainer;

  public final MagicIndicator indicator;

  public final ViewPager serverContainer;

  public final Toolbar toolbar;

  public ActivityServerListBinding(LinearLayout rootView, AdContainer adContainer,
      MagicIndicator indicator, ViewPager serverContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.indicator = indicator;
    this.serverContainer = serverContainer;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityServerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it returns the inflated root and
   * not the parent. A given parent still supplies layout params. Passing attachToParent true with
   * a null parent throws in addView.
   */
  public static ActivityServerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerListBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.adContainer;
      AdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.serverContainer;
      ViewPager serverContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityServerListBinding((LinearLayout) rootView, adContainer, indicator,
          serverContainer, toolbar);
    }
    // Only a break reaches here, so id is the first view that was missing. If the indicator is
    // absent, the adContainer check has passed, id is the indicator id, and the message ends in
    // its resource name, such as package:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
