/*
 * Inflates the phone boost screen layout, whose root is a ConstraintLayout, and binds its Lottie
 * animation view and toolbar. It returns a binding only when both children are found; otherwise it
 * throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vpnproxy.flyvpn.R;

public final class PhoneBoostBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The animation field is filled from the id lottieAnim, so the field name and the id differ.
   */
  public final LottieAnimationView animation;

  public final Toolbar toolbar;

  public PhoneBoostBinding(ConstraintLayout rootView,
      LottieAnimationView animation, Toolbar toolbar) {
    this.rootView = rootView;
    this.animation = animation;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PhoneBoostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhoneBoostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // A lottieAnim id pointing to anything other than a LottieAnimationView throws
      // ClassCastException here, instead of the missing-id message.
      id = R.id.lottieAnim;
      LottieAnimationView animation =
          ViewBindings.findChildViewById(root, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the top element of activity_phone_boost to be a ConstraintLayout.
      return new PhoneBoostBinding((ConstraintLayout) root, animation, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
