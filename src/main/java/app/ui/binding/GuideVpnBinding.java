/*
 * Inflates the VPN guide overlay layout and binds its views by ID, wrapping the guide's VPN button
 * view in a nested VpnButtonBinding. inflate checks six IDs in order and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vpnproxy.flyvpn.R;

import androidx.viewbinding.ViewBinding;

/** Layout bindings for layout file "layout_guide_vpn.xml". */
public final class GuideVpnBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot.
   */
  public final ConstraintLayout rootView;

  /** Guide close button. */
  public final ImageView guideClose;

  /** Vpn button binding. */
  public final VpnButtonBinding vpnButtonBinding;

  public final View left;

  /** The guide's pointing animation, moved over the main VPN button. */
  public final LottieAnimationView guidePoint;

  public final View right;

  /**
   * The lottieGuide argument is stored as the guidePoint field.
   */
  public GuideVpnBinding(ConstraintLayout rootView, ImageView guideClose,
      VpnButtonBinding vpnButtonBinding, View left,
      LottieAnimationView lottieGuide, View right) {
    this.rootView = rootView;
    this.guideClose = guideClose;
    this.vpnButtonBinding = vpnButtonBinding;
    this.left = left;
    this.guidePoint = lottieGuide;
    this.right = right;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GuideVpnBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static GuideVpnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below; the parent, when present, only shapes the root's layout
    // params.
    View rootView = inflater.inflate(R.layout.layout_guide_vpn, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The labeled block lets each failed lookup break straight to the throw with id naming that
    // view.
    int id;
    missingId: {
      id = R.id.guideClose;
      ImageView guideClose = ViewBindings.findChildViewById(rootView, id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.guideVpnButton;
      // Looked up as a plain View and wrapped only once it is known to be present.
      View guideVpnButton = ViewBindings.findChildViewById(rootView, id);
      if (guideVpnButton == null) {
        break missingId;
      }
      VpnButtonBinding vpnButtonBinding = VpnButtonBinding.bind(guideVpnButton);

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.lottieGuide;
      LottieAnimationView lottieGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieGuide == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new GuideVpnBinding((ConstraintLayout) rootView, guideClose, vpnButtonBinding, left, lottieGuide,
          right);
    }
    // Names the missing ID by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
