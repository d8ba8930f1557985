/*
 * Binds the web screen's root LinearLayout to its progress bar, toolbar and WebView. bind looks up
 * the three in that order and throws on the first one missing, so a binding from inflate or bind
 * has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_web.xml". */
public final class WebBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progress;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebBinding(LinearLayout rootView, ProgressBar progress, Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the inflated root is what reaches bind. A given parent still
    // sets its layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WebBinding((LinearLayout) rootView, progress, toolbar, webView);
    }
    // If only webView is missing, id is the webView id when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
