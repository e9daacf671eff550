/*
 * Inflates the cropper_fragment layout, looks up its seven required children by id and hands them
 * to the constructor, which keeps all but the top bar. The id array and the constructor call share
 * one ordering: views[i] is the view for ids[i], and each index is cast to the type of the
 * matching parameter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import com.multiple.language.translator.dictionary.text.translation.R;
import s2.AdBannerBinding;

public final class CropBinding {


  public final FrameLayout root;
  public final AdBannerBinding adContianer;
  public final ImageView rotateImage;
  public final CropImageView cropImageView;
  public final ProgressBar progress;
  public final ImageView back;
  public final MaterialButton translateBtn;


  /**
   * The cropper screen (cropper_fragment). Two ImageView parameters sit apart, and only their
   * position picks the field each one fills. relativeLayout has no field.
   */
  public CropBinding(@NonNull FrameLayout root, @NonNull AdBannerBinding adContianer, @NonNull ImageView back, @NonNull CropImageView cropImageView, @NonNull ProgressBar progress, @NonNull ImageView rotateImage, @NonNull RelativeLayout relativeLayout, @NonNull MaterialButton translateBtn) {
    this.root = root; this.adContianer = adContianer; this.rotateImage = rotateImage; this.cropImageView = cropImageView; this.progress = progress; this.back = back; this.translateBtn = translateBtn;
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.cropper_fragment, null, false);
    // Index order carries meaning: 0 adContianer, 1 back, 2 cropImageView, 3 progress, 4
    // rotateImage, 5 topBar, 6 translateBtn; inserting an id shifts every later index in the
    // constructor call below.
    int[] ids = {R.id.adContianer, R.id.back, R.id.cropImageView, R.id.progress, R.id.rotateImage, R.id.topBar, R.id.translateBtn};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      // The first null aborts the loop, so only the earliest missing id in array order is named in
      // the exception.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
      }
    }
    // The topBar view at index 5 is cast to RelativeLayout to fill the relativeLayout parameter; a
    // mismatch between a layout's view class and these casts surfaces as a ClassCastException.
    return new CropBinding((FrameLayout) view, AdBannerBinding.bind(views[0]), (ImageView) views[1], (CropImageView) views[2],
        (ProgressBar) views[3], (ImageView) views[4], (RelativeLayout) views[5], (MaterialButton) views[6]);
  }
}
