/*
 * Binds the main screen content by ID, either from a fresh inflation through inflate or from an
 * existing view through bind, which inflate delegates to. bind checks twenty IDs in a fixed order,
 * wraps the VPN button view in a nested VpnButtonBinding, and throws a NullPointerException naming
 * the first one missing. Paired views, such as the two phone boost cards, the two VPN buttons and
 * the two connect groups, are each looked up separately, so both members of a pair must exist in
 * the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.vpnproxy.flyvpn.R;

import androidx.viewbinding.ViewBinding;

/** Layout bindings for layout file "layout_main_content.xml". */
public final class MainContentBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind casts the given view to LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * A FrameLayout found under R.id.adContainer.
   */
  public final FrameLayout adContainer;

  /** Phone acceleration button. */
  public final MaterialCardView buttonPhoneBoost;

  /** Second Phone acceleration button. */
  public final MaterialCardView buttonPhoneBoost2;

  /** Speed test button. */
  public final MaterialCardView buttonSpeedTest;

  /** Second speed test button. */
  public final MaterialCardView buttonSpeedTest2;

  /** Wifi security button. */
  public final MaterialCardView buttonWifiSecurity;

  /** Second Wifi security button. */
  public final MaterialCardView buttonWifiSecurity2;

  /** Current server name. */
  public final TextView currentServerAlias;

  /** Current server icon. */
  public final ImageView currentServerIcon;

  /** Server selection button. */
  public final MaterialCardView selectServer;

  public final Toolbar toolbar;

  /** Vpn button. */
  public final VpnButtonBinding vpnButton;

  /** Second Vpn button. */
  public final ImageView vpnButton2;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  public final Group vpnConnectGroup;

  public final Group vpnConnectGroup2;

  public final TextView vpnConnectTip2;

  /**
   * Takes every looked-up view in lookup order; the VPN button arrives already wrapped as a
   * VpnButtonBinding.
   */
  public MainContentBinding(LinearLayout rootView, FrameLayout adContainer,
      MaterialCardView buttonPhoneBoost, MaterialCardView buttonPhoneBoost2,
      MaterialCardView buttonSpeedTest, MaterialCardView buttonSpeedTest2,
      MaterialCardView buttonWifiSecurity, MaterialCardView buttonWifiSecurity2,
      TextView currentServerAlias, ImageView currentServerIcon,
      LinearLayout mainButtons, TextView mainButtonsTip2,
      ScrollView scrollView, MaterialCardView selectServer,
      Toolbar toolbar, VpnButtonBinding vpnButtonBinding,
      ImageView vpnButton2, Group vpnConnectGroup,
      Group vpnConnectGroup2, ConstraintLayout vpnConnectLayout,
      TextView vpnConnectTip2) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.buttonPhoneBoost = buttonPhoneBoost;
    this.buttonPhoneBoost2 = buttonPhoneBoost2;
    this.buttonSpeedTest = buttonSpeedTest;
    this.buttonSpeedTest2 = buttonSpeedTest2;
    this.buttonWifiSecurity = buttonWifiSecurity;
    this.buttonWifiSecurity2 = buttonWifiSecurity2;
    this.currentServerAlias = currentServerAlias;
    this.currentServerIcon = currentServerIcon;
    this.selectServer = selectServer;
    this.toolbar = toolbar;
    // The vpnButtonBinding argument is stored as vpnButton.
    this.vpnButton = vpnButtonBinding;
    this.vpnButton2 = vpnButton2;
    this.vpnConnectGroup = vpnConnectGroup;
    this.vpnConnectGroup2 = vpnConnectGroup2;
    this.vpnConnectTip2 = vpnConnectTip2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MainContentBinding inflate(LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static MainContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attachToParent alone decides attaching; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also open to callers that already hold the inflated view, so the same checks run on
    // both paths.
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout; the lookups search below it, and a root of
   * another type fails at the cast at the end rather than here.
   */
  public static MainContentBinding bind(View rootView) {
    // id always holds the ID being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Each card below has its own ID, and a layout without any one of them fails the whole
      // binding.
      id = R.id.buttonPhoneBoost;
      MaterialCardView buttonPhoneBoost =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneBoost == null) {
        break missingId;
      }

      id = R.id.buttonPhoneBoost2;
      MaterialCardView buttonPhoneBoost2 =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneBoost2 == null) {
        break missingId;
      }

      id = R.id.buttonSpeedTest;
      MaterialCardView buttonSpeedTest =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonSpeedTest == null) {
        break missingId;
      }

      id = R.id.buttonSpeedTest2;
      MaterialCardView buttonSpeedTest2 =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonSpeedTest2 == null) {
        break missingId;
      }

      id = R.id.buttonWifiSecurity;
      MaterialCardView buttonWifiSecurity =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonWifiSecurity == null) {
        break missingId;
      }

      id = R.id.buttonWifiSecurity2;
      MaterialCardView buttonWifiSecurity2 =
          ViewBindings.findChildViewById(rootView, id);
      if (buttonWifiSecurity2 == null) {
        break missingId;
      }

      id = R.id.currentServerAlias;
      TextView currentServerAlias = ViewBindings.findChildViewById(rootView, id);
      if (currentServerAlias == null) {
        break missingId;
      }

      id = R.id.currentServerIcon;
      ImageView currentServerIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentServerIcon == null) {
        break missingId;
      }

      id = R.id.mainButtons;
      LinearLayout mainButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainButtons == null) {
        break missingId;
      }

      id = R.id.mainButtonsTip2;
      TextView mainButtonsTip2 = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonsTip2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectServer;
      MaterialCardView selectServer =
          ViewBindings.findChildViewById(rootView, id);
      if (selectServer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The VPN button is fetched as a plain View and wrapped only after the null check passes.
      id = R.id.vpnButton;
      View vpnButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnButton == null) {
        break missingId;
      }
      VpnButtonBinding vpnButtonBinding = VpnButtonBinding.bind(vpnButton);

      id = R.id.vpnButton2;
      ImageView vpnButton2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnButton2 == null) {
        break missingId;
      }

      // Both groups must be present; a missing vpnConnectGroup2 fails even when vpnConnectGroup
      // was found.
      id = R.id.vpnConnectGroup;
      Group vpnConnectGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectGroup == null) {
        break missingId;
      }

      id = R.id.vpnConnectGroup2;
      Group vpnConnectGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectGroup2 == null) {
        break missingId;
      }

      id = R.id.vpnConnectLayout;
      ConstraintLayout vpnConnectLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all twenty IDs were found.
      id = R.id.vpnConnectTip2;
      TextView vpnConnectTip2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectTip2 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when bind gets a view that is not a
      // LinearLayout.
      return new MainContentBinding((LinearLayout) rootView, adContainer, buttonPhoneBoost,
          buttonPhoneBoost2, buttonSpeedTest, buttonSpeedTest2, buttonWifiSecurity,
          buttonWifiSecurity2, currentServerAlias, currentServerIcon, mainButtons, mainButtonsTip2,
          scrollView, selectServer, toolbar, vpnButtonBinding, vpnButton2, vpnConnectGroup,
          vpnConnectGroup2, vpnConnectLayout, vpnConnectTip2);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
