/*
 * Inflates a subscription item into a given parent and binds four of its views by ID, with the
 * parent itself as the binding root. The lookups run in order, and the first absent ID raises a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/** Layout bindings for layout file "layout_item_subscribe.xml". */
public final class SubscribeItemBinding implements ViewBinding {
  /**
   * The parent passed to inflate, not a view created by the inflation.
   */
  public final View rootView;

  /**
   * Found under R.id.bg.
   */
  public final ImageView bgImage;

  /**
   * Found under R.id.date.
   */
  public final TextView dateText;

  public final TextView popularText;

  /** Subscription price. */
  public final TextView priceText;

  public SubscribeItemBinding(View rootView, ImageView bgImage,
      TextView dateText, TextView popularText, TextView priceText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.dateText = dateText;
    this.popularText = popularText;
    this.priceText = priceText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SubscribeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast with the message "parent"; the views are added straight into parent, so a parent
    // is required.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so the lookups below search parent's
    // children, and in a parent already holding these IDs the first match in child order is
    // returned.
    inflater.inflate(R.layout.layout_item_subscribe, parent);
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bgImage = ViewBindings.findChildViewById(parent, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(parent, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.popularText;
      TextView popularText = ViewBindings.findChildViewById(parent, id);
      if (popularText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(parent, id);
      if (priceText == null) {
        break missingId;
      }

      // parent is the root, since the inflation added its views there.
      return new SubscribeItemBinding(parent, bgImage, dateText, popularText, priceText);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
