/*
 * Inflates the account screen layout and binds its views by ID. inflate checks six IDs in turn and
 * throws a NullPointerException naming the first one not found, so it only returns a binding when
 * all six were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

import androidx.viewbinding.ViewBinding;

/** Layout bindings for layout file "activity_account.xml". */
public final class AccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot.
   */
  public final LinearLayout rootView;

  /**
   * Bound from R.id.devices.
   */
  public final TextView devicesText;

  /**
   * Bound from R.id.restore.
   */
  public final Button restoreButton;

  /** Activity toolbar. */
  public final Toolbar toolbar;

  /** User mode text. */
  public final TextView userModeText;

  /**
   * Bound from R.id.valid_until.
   */
  public final TextView validUntilText;

  public AccountBinding(LinearLayout rootView, TextView devicesText,
      Button restoreButton, Toolbar toolbar, TextView untilLabel,
      TextView userModeText, TextView validUntilText) {
    this.rootView = rootView;
    this.devicesText = devicesText;
    this.restoreButton = restoreButton;
    this.toolbar = toolbar;
    this.userModeText = userModeText;
    this.validUntilText = validUntilText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AccountBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static AccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps control of attaching here; parent, if given, still supplies the root's
    // layout params.
    View rootView = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Labeled block: any break skips the return and falls through to the throw, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.devices;
      TextView devicesText = ViewBindings.findChildViewById(rootView, id);
      if (devicesText == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.untilLabel;
      TextView untilLabel = ViewBindings.findChildViewById(rootView, id);
      if (untilLabel == null) {
        break missingId;
      }

      id = R.id.user_mode;
      TextView userModeText = ViewBindings.findChildViewById(rootView, id);
      if (userModeText == null) {
        break missingId;
      }

      id = R.id.valid_until;
      TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AccountBinding((LinearLayout) rootView, devicesText, restoreButton, toolbar,
          untilLabel, userModeText, validUntilText);
    }
    // The message gives the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
