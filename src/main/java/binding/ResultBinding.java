/*
 * Holds the picture result screen's views for one inflated layout. Every field is final and
 * non-null and is set once by the constructor.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/** The picture result screen (result_fragment), views in id order; layout_text holds the overlay. */
public final class ResultBinding {
  public final FrameLayout root;
  public final ImageView back;
  public final ImageView copyText;
  public final ImageView extractText;
  public final FrameLayout layoutDetails;
  public final FrameLayout layoutText;
  public final RelativeLayout relativeParent;
  public final ImageView shareImage;
  public final RelativeLayout topBar;

  /**
   * Arguments are taken by position: four ImageViews (back, copyText, extractText, shareImage),
   * three FrameLayouts and two RelativeLayouts. Two same-typed arguments passed in swapped order
   * still compile but bind each field to the other's view, so the order must match the field list.
   */
  public ResultBinding(@NonNull FrameLayout root, @NonNull ImageView back, @NonNull ImageView copyText, @NonNull ImageView extractText, @NonNull FrameLayout layoutDetails, @NonNull FrameLayout layoutText, @NonNull RelativeLayout relativeParent, @NonNull ImageView shareImage, @NonNull RelativeLayout topBar) {
    this.root = root; this.back = back; this.copyText = copyText; this.extractText = extractText; this.layoutDetails = layoutDetails; this.layoutText = layoutText; this.relativeParent = relativeParent; this.shareImage = shareImage; this.topBar = topBar;
  }
}
