package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import s2.AdBannerBinding;

/**
 * Holds the crop screen views; adContainer is a nested banner binding rather than a view.
 */
public final class CropBinding {


  public final FrameLayout root;
  public final AdBannerBinding adContainer;
  public final ImageView rotateButton;
  public final CropImageView cropView;
  public final ProgressBar progress;
  public final ImageView flipButton;
  public final MaterialButton saveButton;


  /**
   * Two ImageView parameters sit apart, and only their position picks the field each one fills.
   * relativeLayout has no field.
   */
  public CropBinding(@NonNull FrameLayout root, @NonNull AdBannerBinding adContainer, @NonNull ImageView flipButton, @NonNull CropImageView cropView, @NonNull ProgressBar progress, @NonNull ImageView rotateButton, @NonNull RelativeLayout relativeLayout, @NonNull MaterialButton saveButton) {
    this.root = root; this.adContainer = adContainer; this.rotateButton = flipButton; this.cropView = cropView; this.progress = progress; this.flipButton = rotateButton; this.saveButton = saveButton;
  }
}
