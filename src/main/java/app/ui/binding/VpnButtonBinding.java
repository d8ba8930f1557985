/*
 * Binds the VPN connect button layout: a ConstraintLayout holding a message text, a background
 * image and a Lottie view shown while connecting. inflate delegates to bind, so an already
 * inflated copy can be bound with bind alone. All three children must be present before a binding
 * is built, and the first absent one is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vpnproxy.flyvpn.R;

public final class VpnButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView connectMsg;

    /**
     * bgImage is filled from the id vpnBgImage, and connectingView from vpnConnectingView. The
     * field names drop the vpn prefix.
     */
    public final ImageView bgImage;

    public final LottieAnimationView connectingView;

    public VpnButtonBinding(ConstraintLayout root, TextView connectMsg,
            ImageView bgImage, LottieAnimationView connectingView) {
        this.root = root;
        this.connectMsg = connectMsg;
        this.bgImage = bgImage;
        this.connectingView = connectingView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static VpnButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VpnButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_vpn_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind only searches below rootView and changes nothing about the view tree. rootView must
     * itself be a ConstraintLayout, or the cast in the return throws after all three lookups pass.
     */
    public static VpnButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.connectMsg;
            TextView connectMsg = ViewBindings.findChildViewById(rootView, id);
            if (connectMsg == null) {
                break missingId;
            }

            // Order sets the error message: with both vpnBgImage and vpnConnectingView absent, the
            // message names vpnBgImage.
            id = R.id.vpnBgImage;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            // The view under vpnConnectingView must be a LottieAnimationView. Any other type
            // throws ClassCastException here instead of the missing-id message.
            id = R.id.vpnConnectingView;
            LottieAnimationView connectingView =
                ViewBindings.findChildViewById(rootView, id);
            if (connectingView == null) {
                break missingId;
            }

            return new VpnButtonBinding((ConstraintLayout) rootView, connectMsg, bgImage, connectingView);
        }
        // The name comes from rootView's resources, so it reflects the id that was searched for
        // last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
