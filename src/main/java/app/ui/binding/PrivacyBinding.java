/*
 * Inflates the privacy screen layout, rooted in a LinearLayout, and binds its agree button, close
 * image and four text views. The lookups run in sequence, and the first id that is not found ends
 * the search and is thrown as a NullPointerException. Only once all six children resolve is the
 * binding constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class PrivacyBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * agreeButton is filled from the id agree, not from an id that matches the field name.
   */
  public final Button agreeButton;

  public final ImageView closeButton;

  public final TextView privacyMessage3;

  public final TextView privacyMessage4;

  public final TextView privacyMessage5;

  public final TextView privacyPolicyText;

  public PrivacyBinding(LinearLayout rootView, Button agreeButton,
      ImageView closeButton, TextView privacyMessage3,
      TextView privacyMessage4, TextView privacyMessage5,
      TextView privacyPolicyText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.privacyMessage3 = privacyMessage3;
    this.privacyMessage4 = privacyMessage4;
    this.privacyMessage5 = privacyMessage5;
    this.privacyPolicyText = privacyPolicyText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.agree;
      // Any Button subclass under agree satisfies this lookup. A non-Button view under agree
      // throws ClassCastException instead.
      Button agreeButton = ViewBindings.findChildViewById(root, id);
      if (agreeButton == null) {
        break missingId;
      }

      // closeButton is found under close and is looked up as ImageView, not Button. A Button
      // placed under close fails this lookup.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      // Only privacy_message_3 through privacy_message_5 are looked up. Any other numbered message
      // views in the layout stay unbound here.
      id = R.id.privacy_message_3;
      TextView privacyMessage3 = ViewBindings.findChildViewById(root, id);
      if (privacyMessage3 == null) {
        break missingId;
      }

      id = R.id.privacy_message_4;
      TextView privacyMessage4 = ViewBindings.findChildViewById(root, id);
      if (privacyMessage4 == null) {
        break missingId;
      }

      id = R.id.privacy_message_5;
      TextView privacyMessage5 = ViewBindings.findChildViewById(root, id);
      if (privacyMessage5 == null) {
        break missingId;
      }

      // privacy_policy_text is checked last, so it is reported missing only when the five earlier
      // ids were all found.
      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(root, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A different root type throws
      // ClassCastException after every lookup has passed.
      return new PrivacyBinding((LinearLayout) root, agreeButton, closeButton, privacyMessage3,
          privacyMessage4, privacyMessage5, privacyPolicyText);
    }
    // The id left from the last lookup names the absent view, for example privacy_message_4 when
    // only that one is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
