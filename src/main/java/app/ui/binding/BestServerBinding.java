/*
 * Maps the layout_best_server layout onto typed fields for a root ConstraintLayout and five
 * children. inflate builds the view tree and hands its root to bind, which looks the children up
 * by id in a fixed order and wraps them, with the root, in a new instance. bind is public, so a
 * binding whose layout includes this one can bind the included view directly. A missing child ends
 * the lookups and raises NullPointerException naming that id. A root of another type fails the
 * cast with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class BestServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView alias;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView serverTypeText;

  public BestServerBinding(@NonNull ConstraintLayout root, @NonNull TextView alias,
      @NonNull ImageView countryIcon, @NonNull TextView infoText, @NonNull ImageView checkedIcon,
      @NonNull TextView serverTypeText) {
    this.root = root;
    this.alias = alias;
    this.countryIcon = countryIcon;
    this.infoText = infoText;
    this.checkedIcon = checkedIcon;
    this.serverTypeText = serverTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BestServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the layout's own root; attaching happens separately below, so bind never receives the
    // parent.
    View root = inflater.inflate(R.layout.layout_best_server, parent, false);
    // When the flag is true the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.country_icon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // checkedIcon is found under R.id.isChecked, and serverTypeText under
      // R.id.serverType.
      id = R.id.isChecked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.serverType;
      TextView serverTypeText = ViewBindings.findChildViewById(rootView, id);
      if (serverTypeText == null) {
        break missingId;
      }

      return new BestServerBinding((ConstraintLayout) rootView, alias, countryIcon, infoText,
          checkedIcon, serverTypeText);
    }
    // Runs only after a break, so id holds the first missing view's id; getResourceName turns it
    // into the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
