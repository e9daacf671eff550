/*
 * Inflates the camera_fragment layout, looks up eleven required children in a fixed id order and
 * passes them, cast to their parameter types, to a constructor that stores every one. The id
 * array, the loop and the final call all depend on one ordering: views[i] is the view found for
 * ids[i].
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.multiple.language.translator.dictionary.text.translation.R;

public final class PreviewBinding {


  public final FrameLayout root;
  /**
   * A plain FrameLayout here, not a banner binding, because the adContainer view is cast directly
   * rather than passed to a bind call.
   */
  public final FrameLayout adContainer;
  public final ImageView back;
  public final PreviewView camera;
  public final ImageView captureBtn;
  public final ImageView exchange;
  public final ImageView flash;
  public final LinearLayout languageOption;
  public final ImageView pickGalleryBtn;
  public final ImageView premiumBtn;
  /**
   * Filled from the view with the srcLang id, index 9 in the lookup.
   */
  public final MaterialTextView languageName;
  /**
   * Filled from the view with the tarLang id, index 10.
   */
  public final MaterialTextView languageText;


  /**
   * The camera screen (camera_fragment). Views come in id order; with this many ImageView
   * arguments in a row, a reordered call compiles without error.
   */
  public PreviewBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer, @NonNull ImageView back, @NonNull PreviewView camera, @NonNull ImageView captureBtn, @NonNull ImageView exchange, @NonNull ImageView flash, @NonNull LinearLayout languageOption, @NonNull ImageView pickGalleryBtn, @NonNull ImageView premiumBtn, @NonNull MaterialTextView languageName, @NonNull MaterialTextView languageText) {
    this.root = root; this.adContainer = adContainer; this.back = back; this.camera = camera; this.captureBtn = captureBtn; this.exchange = exchange; this.flash = flash; this.languageOption = languageOption; this.pickGalleryBtn = pickGalleryBtn; this.premiumBtn = premiumBtn; this.languageName = languageName; this.languageText = languageText;
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.camera_fragment, null, false);
    // Index 0 is adContainer and index 10 is tarLang; the constructor call reads views by these
    // same indices, so adding or moving an id means renumbering that call.
    int[] ids = {R.id.adContainer, R.id.back, R.id.camera, R.id.captureBtn, R.id.exchange, R.id.flash,
        R.id.languageOption, R.id.pickGalleryBtn, R.id.premiumBtn, R.id.srcLang, R.id.tarLang};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      // Stops at the first absent id, so an exception names only the earliest missing view in
      // array order.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast must match the class the layout declares for that id; a mismatch throws
    // ClassCastException here, after all lookups have succeeded.
    return new PreviewBinding((FrameLayout) view, (FrameLayout) views[0], (ImageView) views[1], (PreviewView) views[2],
        (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (LinearLayout) views[6], (ImageView) views[7],
        (ImageView) views[8], (MaterialTextView) views[9], (MaterialTextView) views[10]);
  }
}
