/*
 * Binds the dialog_update layout: a LinearLayout root with a message text view and an ok button.
 * inflate inflates the layout, optionally attaches it, and calls bind, which resolves both
 * children in order. A missing child raises NullPointerException naming the first absent id, and a
 * root of another type fails the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okButton;

  public UpdateDialogBinding(@NonNull LinearLayout root, @NonNull TextView message,
      @NonNull Button okButton) {
    this.root = root;
    this.message = message;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; a true attach flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // message is checked before ok, so a layout lacking both reports message; ok is also used by
      // RestrictDialogBinding, which is fine because each lookup is scoped to its own root.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new UpdateDialogBinding((LinearLayout) rootView, message, okButton);
    }
    // Only reached after one of the two breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
