/*
 * Inflates the about screen layout and binds its views by ID. inflate looks up five required IDs
 * in order below the root, and the first one missing ends the lookups with a NullPointerException
 * naming it; otherwise the found views go to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

import androidx.viewbinding.ViewBinding;

/** Layout bindings for layout file "activity_about.xml". */
public final class AboutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView currentVersion;

  /** Activity toolbar. */
  public final Toolbar toolbar;

  public final TextView version;

  public AboutBinding(ConstraintLayout rootView, TextView currentVersion,
      AppCompatImageView icon, TextView name, Toolbar toolbar,
      TextView version) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AboutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false uses parent only to build the root's layout params; attaching is
    // done by hand below, so a null parent with attachToParent true fails at addView.
    View rootView = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each step writes the ID it is about to look up, so after a break id names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.currentVersion;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new AboutBinding((ConstraintLayout) rootView, currentVersion, icon, name, toolbar,
          version);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
