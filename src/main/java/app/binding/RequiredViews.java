/*
 * Finds a child view by id for the bindings and throws a NullPointerException carrying the id's
 * resource name when the layout lacks it.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Looks up a view that a binding requires, naming its id when the layout lacks it. */
final class RequiredViews {
  private RequiredViews() {}

  static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
