/*
 * Inflates the activity_main layout and verifies its exit dialog, navigation host and frame
 * container before building the binding. The exit dialog is an included layout, so it is handed to
 * ExitDialogBinding.bind, whose own child checks run before the remaining lookups here; only the
 * coordinator root and the frame container are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.multiple.language.translator.dictionary.text.translation.R;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFrameBinding {


  public final CoordinatorLayout coordinator;
  public final FrameLayout container;


  /**
   * dialog and fragmentContainer are required arguments, but no field keeps them.
   */
  public CoordinatorFrameBinding(@NonNull CoordinatorLayout coordinator, @NonNull ExitDialogBinding dialog, @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout fragmentContainer_) {
    this.coordinator = coordinator; this.container = fragmentContainer_;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  @NonNull
  public static CoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    missingId: {
      id = R.id.exitDialog;
      View exitDialog = ViewBindings.findChildViewById(rootView, id);
      if (exitDialog == null) {
        break missingId;
      }
      // Binding happens as soon as the include is found, so the exit dialog's children are checked
      // before nav_host_fragment and frameContainer.
      ExitDialogBinding dialog = ExitDialogBinding.bind(exitDialog);

      id = R.id.nav_host_fragment;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root cast requires activity_main to have a CoordinatorLayout as its top element.
      return new CoordinatorFrameBinding((CoordinatorLayout) rootView, dialog, fragmentContainer, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
