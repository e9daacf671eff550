package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.google.android.material.textview.MaterialTextView;

public final class PreviewBinding {


  public final FrameLayout root;
  public final FrameLayout overlay;
  public final ImageView closeButton;
  public final PreviewView previewView;
  public final ImageView galleryButton;
  public final ImageView switchCamera;
  public final ImageView flashButton;
  public final ImageView captureButton2;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;


  /**
   * Fields are matched by position, not name: imageView3 becomes galleryButton, imageView5
   * switchCamera, imageView6 flashButton, imageView7 captureButton2. With this many ImageView
   * arguments in a row, a reordered call compiles without error.
   */
  public PreviewBinding(@NonNull FrameLayout root, @NonNull FrameLayout overlayContainer, @NonNull ImageView closeButton, @NonNull PreviewView previewView, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull LinearLayout layoutControls, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull MaterialTextView textView8, @NonNull MaterialTextView textView9) {
    this.root = root; this.overlay = overlayContainer; this.closeButton = closeButton; this.previewView = previewView; this.galleryButton = imageView3; this.captureButton2 = imageView7; this.switchCamera = imageView5; this.flashButton = imageView6; this.titleText = textView8; this.subtitleText = textView9;
  }
}
