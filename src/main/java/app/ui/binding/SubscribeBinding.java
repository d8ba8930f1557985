/*
 * Binds the subscribe screen: a root LinearLayout with a back button and three BillingSkuView
 * children, skuMonth, skuWeek and skuYear. inflate creates the tree and passes its root to bind.
 * bind checks the children in the order backButton, skuMonth, skuWeek, skuYear and throws for the
 * first one absent, so every field of a built binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrador.vpn.widget.BillingSkuView;
import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_subscribe.xml". */
public final class SubscribeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button backButton;

  public final BillingSkuView skuMonth;

  public final BillingSkuView skuWeek;

  public final BillingSkuView skuYear;

  public SubscribeBinding(LinearLayout rootView, Button backButton, BillingSkuView skuMonth,
      BillingSkuView skuWeek, BillingSkuView skuYear) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.skuMonth = skuMonth;
    this.skuWeek = skuWeek;
    this.skuYear = skuYear;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SubscribeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. Attaching happens below, so the inflated root, not the parent,
    // is what bind receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscribeBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.skuMonth;
      BillingSkuView skuMonth = ViewBindings.findChildViewById(rootView, id);
      if (skuMonth == null) {
        break missingId;
      }

      id = R.id.skuWeek;
      BillingSkuView skuWeek = ViewBindings.findChildViewById(rootView, id);
      if (skuWeek == null) {
        break missingId;
      }

      id = R.id.skuYear;
      BillingSkuView skuYear = ViewBindings.findChildViewById(rootView, id);
      if (skuYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SubscribeBinding((LinearLayout) rootView, backButton, skuMonth, skuWeek, skuYear);
    }
    // A break leaves id at the lookup that failed. With skuWeek absent, backButton and skuMonth
    // have passed, id is the skuWeek id, and skuYear is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
