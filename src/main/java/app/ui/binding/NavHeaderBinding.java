/*
 * Binds the drawer header layout: a ConstraintLayout holding the closeNav button, an icon and a
 * title. inflate delegates to bind, so a header view that is already inflated can be bound with
 * bind alone. All three children must be present before a binding is created, and the first absent
 * id is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class NavHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageButton closeNav;

    public NavHeaderBinding(ConstraintLayout root, ImageButton closeNav,
            ImageView navIcon, TextView navTitle) {
        this.root = root;
        this.closeNav = closeNav;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NavHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind only looks up children under rootView. The cast at the end requires rootView itself to
     * be a ConstraintLayout.
     */
    public static NavHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            // closeNav must be an ImageButton or a subclass of it. A plain ImageView under this id
            // fails the assignment with ClassCastException.
            id = R.id.closeNav;
            ImageButton closeNav = ViewBindings.findChildViewById(rootView, id);
            if (closeNav == null) {
                break missingId;
            }

            id = R.id.navIcon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            // navTitle is checked last, so it is reported only if closeNav and navIcon were both
            // found.
            id = R.id.navTitle;
            TextView navTitle = ViewBindings.findChildViewById(rootView, id);
            if (navTitle == null) {
                break missingId;
            }

            // navIcon and navTitle are passed in to satisfy the constructor, which stores only the
            // root and closeNav.
            return new NavHeaderBinding((ConstraintLayout) rootView, closeNav, navIcon, navTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
