/*
 * Binds the activity_wifi_scan layout: a ConstraintLayout root holding an animation view and a
 * toolbar. inflate creates the views, attaches them to the parent only when asked, and hands the
 * root to bind. bind resolves the two children by id and throws NullPointerException naming the
 * first missing one. A root that is not a ConstraintLayout fails the final cast with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vpnproxy.flyvpn.R;

public final class WifiScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final Toolbar toolbar;

  public WifiScanBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView lottieAnimation, @NonNull Toolbar toolbar) {
    this.root = root;
    this.lottieAnimation = lottieAnimation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind receives the screen's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static WifiScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The animation view is found under R.id.lottieAnim. It is checked before toolbar, so
      // its id is reported when both are absent.
      id = R.id.lottieAnim;
      LottieAnimationView lottieAnimation =
          ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // Reaching this lookup means the animation view was found, so a failure here always reports
      // toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new WifiScanBinding((ConstraintLayout) rootView, lottieAnimation, toolbar);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
