/*
 * Binds the speed test screen's root LinearLayout to its progress bar, speed text and toolbar.
 * bind checks the three children in that order and throws for the first missing one, so a binding
 * built by inflate or bind holds only non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_speed_test.xml". */
public final class SpeedTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progress;

  public final TextView speedText;

  public final Toolbar toolbar;

  public SpeedTestBinding(LinearLayout rootView, ProgressBar progress, TextView speedText,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.speedText = speedText;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SpeedTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpeedTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the new root instead of the parent. A parent, if given,
    // still supplies layout params, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedTestBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      return new SpeedTestBinding((LinearLayout) rootView, progress, speedText, toolbar);
    }
    // If only the toolbar is missing, progress and speedText pass and id ends as the toolbar id,
    // so the exception message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
