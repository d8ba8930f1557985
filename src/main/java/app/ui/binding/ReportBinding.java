/*
 * Inflates the connection report screen and resolves every child it needs: an ad container, three
 * action cards, country and city views, status images, a rating bar and a toolbar. The lookups
 * follow one fixed order inside a labeled block. The first child that is not found aborts the
 * search and is reported by its resource name. A binding is returned only when all lookups succeed
 * and the root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belrador.vpn.widget.AdContainer;
import com.vpnproxy.flyvpn.R;
import com.willy.ratingbar.RotationRatingBar;

public final class ReportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AdContainer adContainer;

  /**
   * Each of the three button fields is filled from an id that ends in 2: buttonPhoneBoost2,
   * buttonSpeedTest2 and buttonWifiSecurity2. Renaming one of those ids in the layout requires the
   * matching change below.
   */
  public final MaterialCardView buttonPhoneBoost;

  public final MaterialCardView buttonSpeedTest;

  public final MaterialCardView buttonWifiSecurity;

  public final TextView cityName;

  public final ImageView countryIcon;

  public final TextView countryName;

  public final ImageView expression;

  /**
   * isConnected holds an ImageView, not a flag. Its id is looked up like every other child.
   */
  public final ImageView isConnected;

  public final RotationRatingBar ratingBar;

  public final Toolbar toolbar;

  /**
   * The constructor keeps only some of its arguments as fields. The order of the arguments must
   * still match the single call at the end of inflate.
   */
  public ReportBinding(LinearLayout rootView, AdContainer adContainer,
      Barrier barrier, MaterialCardView buttonPhoneBoost,
      MaterialCardView buttonSpeedTest, MaterialCardView buttonWifiSecurity,
      TextView cityName, ImageView countryIcon, TextView countryName,
      ImageView expression, ImageView isConnected,
      RotationRatingBar ratingBar, MaterialCardView ratingLayout,
      ScrollView scrollView, MaterialCardView serverInfo,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.buttonPhoneBoost = buttonPhoneBoost;
    this.buttonSpeedTest = buttonSpeedTest;
    this.buttonWifiSecurity = buttonWifiSecurity;
    this.cityName = cityName;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
    this.expression = expression;
    this.isConnected = isConnected;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.adContainer;
      // The lookup needs an AdContainer or a subclass under adContainer. Any other type throws
      // ClassCastException instead of the missing-id message.
      AdContainer adContainer = ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      // Barrier is a View subclass, so findChildViewById can return it. It is required like the
      // visible children, and its absence is reported as barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(root, id);
      if (barrier == null) {
        break missingId;
      }

      // The order of these three card lookups fixes which id is reported first. For example, a
      // layout missing both buttonSpeedTest2 and buttonWifiSecurity2 reports buttonSpeedTest2.
      id = R.id.buttonPhoneBoost2;
      MaterialCardView buttonPhoneBoost =
          ViewBindings.findChildViewById(root, id);
      if (buttonPhoneBoost == null) {
        break missingId;
      }

      id = R.id.buttonSpeedTest2;
      MaterialCardView buttonSpeedTest =
          ViewBindings.findChildViewById(root, id);
      if (buttonSpeedTest == null) {
        break missingId;
      }

      id = R.id.buttonWifiSecurity2;
      MaterialCardView buttonWifiSecurity =
          ViewBindings.findChildViewById(root, id);
      if (buttonWifiSecurity == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(root, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(root, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(root, id);
      if (countryName == null) {
        break missingId;
      }

      // expression must be an ImageView; any other type under this id throws ClassCastException
      // here.
      id = R.id.expression;
      ImageView expression = ViewBindings.findChildViewById(root, id);
      if (expression == null) {
        break missingId;
      }

      id = R.id.isConnected;
      ImageView isConnected = ViewBindings.findChildViewById(root, id);
      if (isConnected == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A ratingBar of any type other than RotationRatingBar fails this lookup.
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(root, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      MaterialCardView ratingLayout = ViewBindings.findChildViewById(root, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      // serverInfo and toolbar come last, so they are reported missing only if every earlier id
      // was found.
      id = R.id.serverInfo;
      MaterialCardView serverInfo = ViewBindings.findChildViewById(root, id);
      if (serverInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen lookups have passed. A wrong root
      // type throws ClassCastException here, not the missing-id message.
      return new ReportBinding((LinearLayout) root, adContainer, barrier, buttonPhoneBoost,
          buttonSpeedTest, buttonWifiSecurity, cityName, countryIcon, countryName, expression,
          isConnected, ratingBar, ratingLayout, scrollView, serverInfo, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources,
    // and that exception replaces the message built below.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
