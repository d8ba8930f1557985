/*
 * Maps the dialog_disconnect layout onto a binding that exposes the root, two divider views and
 * the cancel and disconnect buttons. inflate inflates the layout, attaches it to the parent only
 * on request, and passes the root to the private bind. bind requires five children, disconnectInfo
 * among them, and looks them up in a fixed order. The first absent child raises
 * NullPointerException with its resource name, and a root that is not a ConstraintLayout fails the
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class DisconnectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView disconnectButton;

  @NonNull
  public final View divider;

  public DisconnectDialogBinding(@NonNull ConstraintLayout root, @NonNull View buttonDivider,
      @NonNull TextView cancelButton, @NonNull TextView disconnectButton,
      @NonNull TextView disconnectInfo, @NonNull View divider) {
    this.root = root;
    this.buttonDivider = buttonDivider;
    this.cancelButton = cancelButton;
    this.disconnectButton = disconnectButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params because attachToRoot is false; any
    // attachment is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so this binding is built only through inflate, which always passes the root of a
   * freshly inflated dialog_disconnect.
   */
  @NonNull
  private static DisconnectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: a layout lacking both disconnect_btn and
      // divider reports disconnect_btn, because that one is checked first.
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.disconnect_btn;
      TextView disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.disconnectInfo;
      TextView disconnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (disconnectInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DisconnectDialogBinding((ConstraintLayout) rootView, buttonDivider, cancelButton,
          disconnectButton, disconnectInfo, divider);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
