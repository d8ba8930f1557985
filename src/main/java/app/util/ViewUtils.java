package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of the layout bindings. */
public final class ViewUtils {
  private ViewUtils() {
  }

  /** The first view below rootView with the given id, or null where there is none. */
  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
