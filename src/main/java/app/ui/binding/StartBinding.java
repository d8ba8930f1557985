/*
 * Binds the start screen, whose root is a FrameLayout holding one required animation view. inflate
 * creates the tree and hands its root to bind, which throws rather than return a binding without
 * that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_start.xml". */
public final class StartBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LottieAnimationView animView;

  public StartBinding(FrameLayout rootView, LottieAnimationView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is left unattached.
   */
  public static StartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StartBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView =
          ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, not the LinearLayout the other screens' bindings expect,
      // or this cast throws ClassCastException.
      return new StartBinding((FrameLayout) rootView, animView);
    }
    // With a single lookup, id here is always the animView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
