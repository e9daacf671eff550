package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the coordinator root and one FrameLayout; all fields are final and set once.
 */
public final class CoordinatorFrameBinding {


  public final CoordinatorLayout coordinator;
  public final FrameLayout container;


  /**
   * container takes the last FrameLayout argument, not the FragmentContainerView, and dialog has
   * no field.
   */
  public CoordinatorFrameBinding(@NonNull CoordinatorLayout coordinator, @NonNull ExitDialogBinding dialog, @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout fragmentContainer_) {
    this.coordinator = coordinator; this.container = fragmentContainer_;
  }


}
