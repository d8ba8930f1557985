package app.binding;

import androidx.viewbinding.ViewBinding;

/** A layout binding: the views of one layout, with getRoot() as the layout's root. */
public interface LayoutBinding extends ViewBinding {
}
