/*
 * Inflates the FAQ screen layout and wraps its root LinearLayout together with its list and
 * toolbar children, so callers reach those views without their own lookups. inflate resolves each
 * required child in turn and either builds the binding or throws, naming the first id it did not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class FaqBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView list;

  public final Toolbar toolbar;

  public FaqBinding(LinearLayout rootView, RecyclerView list,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FaqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False is passed so the inflater only uses parent for layout parameters. Attaching is done by
    // hand below, so a call with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the absent view and
    // the message below names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FaqBinding((LinearLayout) root, list, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
