/*
 * Binds the main screen, whose root is a DrawerLayout. Its two children, main_content and
 * main_nav, are not kept as plain views: each is wrapped in its own nested binding through
 * MainContentBinding.bind and MainNavBinding.bind. As a result, the required views inside those
 * child layouts are checked during this same inflate call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class MainBinding implements ViewBinding {
    /**
     * root and drawer refer to the same DrawerLayout object, since both are taken from the
     * inflated root view.
     */
    public final DrawerLayout root;

    public final DrawerLayout drawer;

    public final MainContentBinding mainContent;

    public final MainNavBinding mainNav;

    public MainBinding(DrawerLayout root, DrawerLayout drawer,
            MainContentBinding mainContent, MainNavBinding mainNav) {
        this.root = root;
        this.drawer = drawer;
        this.mainContent = mainContent;
        this.mainNav = mainNav;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a DrawerLayout therefore throws
            // ClassCastException rather than the missing-id message.
            DrawerLayout drawer = (DrawerLayout) root;

            id = R.id.main_content;
            View mainContent = ViewBindings.findChildViewById(root, id);
            if (mainContent == null) {
                break missingId;
            }
            // The nested bind can throw on its own, naming an id inside the content layout. That
            // happens before main_nav is even looked up.
            MainContentBinding binding_mainContent = MainContentBinding.bind(mainContent);

            id = R.id.main_nav;
            View mainNav = ViewBindings.findChildViewById(root, id);
            if (mainNav == null) {
                break missingId;
            }
            MainNavBinding binding_mainNav = MainNavBinding.bind(mainNav);

            return new MainBinding((DrawerLayout) root, drawer, binding_mainContent,
                    binding_mainNav);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
