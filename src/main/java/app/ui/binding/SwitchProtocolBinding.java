/*
 * Binds the protocol switch screen's root LinearLayout to four MaterialCardView cards, numbered 0
 * to 3, and a toolbar. inflate builds the tree and hands its root to bind. bind looks up the cards
 * in index order and the toolbar last, throwing for the first one missing, so a binding from
 * either path holds five non-null children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_switch_protocol.xml". */
public final class SwitchProtocolBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialCardView protocolCard0;

  public final MaterialCardView protocolCard1;

  public final MaterialCardView protocolCard2;

  public final MaterialCardView protocolCard3;

  public final Toolbar toolbar;

  public SwitchProtocolBinding(LinearLayout rootView, MaterialCardView protocolCard0,
      MaterialCardView protocolCard1, MaterialCardView protocolCard2,
      MaterialCardView protocolCard3, Toolbar toolbar) {
    this.rootView = rootView;
    this.protocolCard0 = protocolCard0;
    this.protocolCard1 = protocolCard1;
    this.protocolCard2 = protocolCard2;
    this.protocolCard3 = protocolCard3;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no layout params from a container and stays detached.
   */
  public static SwitchProtocolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the root, not the parent, comes back. A given parent still
   * lends layout params, and it must be non-null when attachToParent is true.
   */
  public static SwitchProtocolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchProtocolBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.protocolCard0;
      MaterialCardView protocolCard0 =
          ViewBindings.findChildViewById(rootView, id);
      if (protocolCard0 == null) {
        break missingId;
      }

      id = R.id.protocolCard1;
      MaterialCardView protocolCard1 =
          ViewBindings.findChildViewById(rootView, id);
      if (protocolCard1 == null) {
        break missingId;
      }

      id = R.id.protocolCard2;
      MaterialCardView protocolCard2 =
          ViewBindings.findChildViewById(rootView, id);
      if (protocolCard2 == null) {
        break missingId;
      }

      id = R.id.protocolCard3;
      MaterialCardView protocolCard3 =
          ViewBindings.findChildViewById(rootView, id);
      if (protocolCard3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SwitchProtocolBinding((LinearLayout) rootView, protocolCard0, protocolCard1,
          protocolCard2, protocolCard3, toolbar);
    }
    // Only a break gets here, leaving id at the lookup that failed. If protocolCard2 is missing,
    // cards 0 and 1 have passed, id is the protocolCard2 id, and card 3 and the toolbar go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
