/*
 * Inflates the location screen layout and checks that every child id it looks up is present before
 * any binding exists. The lookups run one after another inside a labeled block: the first null
 * result breaks out, and the id it left behind becomes the exception message. Only a fully
 * resolved tree reaches the constructor, so code holding a LocationBinding can use its view fields
 * without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.vpnproxy.flyvpn.R;

public final class LocationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final TextView city;

  public final TextView country;

  public final ImageView countryIcon;

  public final TextView host;

  public final TextView lat;

  public final TextView lng;

  public final ProgressBar loading;

  public final LinearLayout locationInfo;

  public final TextView region;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * The argument order matches the single constructor call at the end of inflate. Adding a view
   * means changing this list and that call together.
   */
  public LocationBinding(LinearLayout rootView, FrameLayout adContainer,
      TextView city, TextView country, ImageView countryIcon,
      TextView host, TextView lat, TextView lng,
      ProgressBar loading, LinearLayout locationInfo,
      MaterialCardView locationLayout, TextView region,
      ScrollView scrollView, MaterialCardView serverInfo,
      Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.city = city;
    this.country = country;
    this.countryIcon = countryIcon;
    this.host = host;
    this.lat = lat;
    this.lng = lng;
    this.loading = loading;
    this.locationInfo = locationInfo;
    this.region = region;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view yet. The manual addView then attaches it, before any child lookup runs.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The block only exits normally through the return. Every break skips the constructor and
    // falls through to the throw after the block.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing only the first is
      // reported. For example, a layout lacking both adContainer and city reports adContainer.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(root, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(root, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(root, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(root, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.lat;
      TextView lat = ViewBindings.findChildViewById(root, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.lng;
      TextView lng = ViewBindings.findChildViewById(root, id);
      if (lng == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.locationInfo;
      LinearLayout locationInfo = ViewBindings.findChildViewById(root, id);
      if (locationInfo == null) {
        break missingId;
      }

      // The view under locationLayout must be a MaterialCardView for this assignment to succeed.
      // It is required even though no field in this class receives it.
      id = R.id.locationLayout;
      MaterialCardView locationLayout = ViewBindings.findChildViewById(root, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(root, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.webView;
      // The lookup needs a WebView or a subclass under webView. Any other type throws
      // ClassCastException rather than the missing-id message.
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. If it is some other type,
      // ClassCastException is thrown here, after all fifteen lookups have passed.
      return new LocationBinding((LinearLayout) root, adContainer, city, country, countryIcon,
          host, lat, lng, loading, locationInfo, locationLayout, region, scrollView, serverInfo,
          toolbar, webView);
    }
    // getResourceName returns the id's full resource name for the message. It throws
    // Resources.NotFoundException instead if the id has no name in the current resources.
    String missingId = root.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. A caller that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
