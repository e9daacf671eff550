package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import s2.AdBannerBinding;

/**
 * Holds a button-with-progress layout and its nested banner binding.
 */
public final class ProgressButtonBinding {


  public final ConstraintLayout root;
  public final MaterialButton button;
  public final AdBannerBinding adContainer;
  public final ProgressBar progress;


  /**
   * Eight views come in but only root, button, adContainer and progress get fields. Adjacent
   * arguments share types, so a misordered call still compiles.
   */
  public ProgressButtonBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull ConstraintLayout continer, @NonNull ImageView notcontent, @NonNull AdBannerBinding adContainer, @NonNull ProgressBar progress, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.root = root; this.button = button; this.adContainer = adContainer; this.progress = progress;
  }
}
