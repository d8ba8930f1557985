/*
 * Inflates the boost result screen layout and binds the views it needs by ID. Seven IDs are
 * checked in order, from the ad container to the Wi-Fi card, and the first absent one ends the
 * lookups with a NullPointerException carrying its resource name. When all are found, the views
 * are passed to the constructor in the same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belrador.vpn.widget.AdContainer;
import com.vpnproxy.flyvpn.R;

import androidx.viewbinding.ViewBinding;

/** Layout bindings for layout file "activity_boost_result.xml". */
public final class BoostResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts the inflated root to ScrollView.
   */
  public final ScrollView rootView;

  public final AdContainer adContainer;

  public final Button testButton;

  /** Activity toolbar. */
  public final Toolbar toolbar;

  public final Button wifiButton;

  public BoostResultBinding(ScrollView rootView, AdContainer adContainer,
      LinearLayout infoLayout, Button testButton,
      MaterialCardView testLayout, Toolbar toolbar, Button wifiButton,
      MaterialCardView wifiLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.testButton = testButton;
    this.toolbar = toolbar;
    this.wifiButton = wifiButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BoostResultBinding inflate(LayoutInflater inflater) {
    // The single-argument form neither supplies a parent nor attaches.
    return inflate(inflater, null, false);
  }

  public static BoostResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only contributes layout params; attaching happens separately and
    // needs a non-null parent.
    View rootView = inflater.inflate(R.layout.activity_boost_result, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id records the ID under lookup, so it names the missing view when a break reaches the throw.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.testLayout;
      MaterialCardView testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wifiButton;
      Button wifiButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiButton == null) {
        break missingId;
      }

      id = R.id.wifiLayout;
      MaterialCardView wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      // A root of any type other than ScrollView makes this cast fail with ClassCastException.
      return new BoostResultBinding((ScrollView) rootView, adContainer, infoLayout, testButton,
          testLayout, toolbar, wifiButton, wifiLayout);
    }
    // Converts the ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
