/*
 * Binds the speed result screen: a root LinearLayout with seven required children, among them two
 * buttons, three text views and a toolbar. inflate creates the tree and passes its root to bind.
 * bind looks up each child by id in declaration order, and either returns a binding whose fields
 * are all non-null or throws for the first child it lacks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrador.vpn.widget.AdContainer;
import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_speed_result.xml". */
public final class SpeedResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AdContainer adContainer;

  public final Button doneButton;

  public final TextView lowSpeedText;

  public final TextView pingText;

  public final Button retestButton;

  public final TextView speedText;

  public final Toolbar toolbar;

  public SpeedResultBinding(LinearLayout rootView, AdContainer adContainer, Button doneButton,
      TextView lowSpeedText, TextView pingText, Button retestButton, TextView speedText,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.doneButton = doneButton;
    this.lowSpeedText = lowSpeedText;
    this.pingText = pingText;
    this.retestButton = retestButton;
    this.speedText = speedText;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is not attached and gets no layout params from a container.
   */
  public static SpeedResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpeedResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, so bind and
    // the caller get the inflated root rather than the parent. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.activity_speed_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedResultBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.adContainer;
      AdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.lowSpeedText;
      TextView lowSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (lowSpeedText == null) {
        break missingId;
      }

      id = R.id.pingText;
      TextView pingText = ViewBindings.findChildViewById(rootView, id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.retestButton;
      Button retestButton = ViewBindings.findChildViewById(rootView, id);
      if (retestButton == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new SpeedResultBinding((LinearLayout) rootView, adContainer, doneButton, lowSpeedText,
          pingText, retestButton, speedText, toolbar);
    }
    // Only a break reaches here, so id holds the lookup that failed. With pingText missing, id is
    // the pingText id, and retestButton, speedText and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
