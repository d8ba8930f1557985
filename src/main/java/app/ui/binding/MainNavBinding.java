/*
 * Binds the navigation drawer panel: a ConstraintLayout holding the goPremium card, the navPremium
 * image and the NavigationView. inflate only inflates and optionally attaches the layout, then
 * hands the root to bind. Because bind is separate, a view that is already inflated can be bound
 * directly; MainBinding does this for its main_nav child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.vpnproxy.flyvpn.R;

public final class MainNavBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialCardView goPremium;

    public final NavigationView navView;

    public MainNavBinding(ConstraintLayout root,
            MaterialCardView goPremium, ImageView navPremium,
            NavigationView navView) {
        this.root = root;
        this.goPremium = goPremium;
        this.navView = navView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MainNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainNavBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind neither inflates nor attaches anything; it only searches below rootView. rootView must
     * be the ConstraintLayout at the top of this layout, otherwise the cast in the return throws
     * ClassCastException after all the lookups pass.
     */
    public static MainNavBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.goPremium;
            MaterialCardView goPremium =
                ViewBindings.findChildViewById(rootView, id);
            if (goPremium == null) {
                break missingId;
            }

            // Lookups are ordered, so a layout missing both navPremium and navView reports
            // navPremium.
            id = R.id.navPremium;
            ImageView navPremium = ViewBindings.findChildViewById(rootView, id);
            if (navPremium == null) {
                break missingId;
            }

            id = R.id.navView;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new MainNavBinding((ConstraintLayout) rootView, goPremium, navPremium, navView
            );
        }
        // The message is built from rootView's resources, which is the same view the lookups
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
