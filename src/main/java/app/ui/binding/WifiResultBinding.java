/*
 * Binds the activity_wifi_result screen, a ScrollView root holding a toolbar, an AdContainer,
 * three MaterialCardView sections, two buttons and several text views. inflate inflates the layout
 * and passes its root to the private bind. bind checks thirteen child ids one after another, and
 * each must be present for a binding to be returned. The first absent id is reported by name in a
 * NullPointerException. Once every lookup succeeds, the root and all the found views go to the
 * constructor in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.belrador.vpn.widget.AdContainer;
import com.vpnproxy.flyvpn.R;

public final class WifiResultBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final AdContainer adContainer;

  @NonNull
  public final Button boostButton;

  @NonNull
  public final MaterialCardView failLayout;

  @NonNull
  public final MaterialCardView infoLayout;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView macAddress;

  @NonNull
  public final TextView security;

  @NonNull
  public final TextView signalText;

  @NonNull
  public final TextView ssid;

  @NonNull
  public final Button testButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes fourteen views, the root followed by the thirteen children, in the same order bind
   * resolves them.
   */
  public WifiResultBinding(@NonNull ScrollView root, @NonNull AdContainer adContainer,
      @NonNull Button boostButton, @NonNull MaterialCardView boostLayout,
      @NonNull MaterialCardView failLayout, @NonNull MaterialCardView infoLayout,
      @NonNull TextView ipAddress, @NonNull TextView macAddress, @NonNull TextView security,
      @NonNull TextView signalText, @NonNull TextView ssid, @NonNull Button testButton,
      @NonNull MaterialCardView testLayout, @NonNull Toolbar toolbar) {
    this.root = root;
    this.adContainer = adContainer;
    this.boostButton = boostButton;
    this.failLayout = failLayout;
    this.infoLayout = infoLayout;
    this.ipAddress = ipAddress;
    this.macAddress = macAddress;
    this.security = security;
    this.signalText = signalText;
    this.ssid = ssid;
    this.testButton = testButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WifiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ScrollView root, not the parent, is what bind receives; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_wifi_result, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static WifiResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported: a layout missing both macAddress
      // and toolbar reports macAddress, because the lookups stop at the first break.
      id = R.id.adContainer;
      AdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.boostButton;
      Button boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      // boostLayout must be present for bind to succeed, the same as every other id here.
      id = R.id.boostLayout;
      MaterialCardView boostLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostLayout == null) {
        break missingId;
      }

      id = R.id.failLayout;
      MaterialCardView failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      MaterialCardView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.macAddress;
      TextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.security;
      TextView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      // signalText is found under R.id.signal, not under an id of its own name.
      id = R.id.signal;
      TextView signalText = ViewBindings.findChildViewById(rootView, id);
      if (signalText == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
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

      // A different root type in the layout fails here with ClassCastException. Each lookup above
      // fails the same way if a view's type changes.
      return new WifiResultBinding((ScrollView) rootView, adContainer, boostButton, boostLayout,
          failLayout, infoLayout, ipAddress, macAddress, security, signalText, ssid, testButton,
          testLayout, toolbar);
    }
    // Each break comes right after the id was assigned, so this names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
