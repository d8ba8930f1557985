/*
 * Binds the test speed screen: a root LinearLayout with an animation view, a speed text and a
 * toolbar, looked up in that order. inflate creates the tree and passes its root to bind, which
 * throws for the first absent child instead of returning a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vpnproxy.flyvpn.R;

/** Layout bindings for layout file "activity_test_speed.xml". */
public final class TestSpeedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView animationView;

  public final TextView speedText;

  public final Toolbar toolbar;

  public TestSpeedBinding(LinearLayout rootView, LottieAnimationView animationView,
      TextView speedText, Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.speedText = speedText;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TestSpeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the new root comes back instead of the parent.
    // Attaching is done by hand and fails in addView when parent is null.
    View root = inflater.inflate(R.layout.activity_test_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestSpeedBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names the missing view.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView =
          ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TestSpeedBinding((LinearLayout) rootView, animationView, speedText, toolbar);
    }
    // A break leaves id at the lookup that failed. With animationView present and speedText
    // absent, the message names the speedText id and the toolbar is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
