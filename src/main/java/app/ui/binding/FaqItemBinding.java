/*
 * Binds the item_faq layout: a CardView root holding question and answer text views and an arrow
 * image. inflate creates the views under the optional parent's layout params, and bind resolves
 * the three children by id before wrapping them with the root. A missing child stops the lookups
 * and raises NullPointerException carrying the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView question;

  public FaqItemBinding(@NonNull CardView root, @NonNull TextView answer, @NonNull ImageView arrow,
      @NonNull TextView question) {
    this.root = root;
    this.answer = answer;
    this.arrow = arrow;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent triggers a separate addView,
    // which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FaqItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // answer is looked up first, so a layout missing both answer and question reports answer.
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root must be a CardView. Each lookup above throws if a view's type differs.
      return new FaqItemBinding((CardView) rootView, answer, arrow, question);
    }
    // id still holds the failing id because each break happens right after that id's lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
