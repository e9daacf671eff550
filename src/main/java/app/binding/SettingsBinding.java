/*
 * Holds the settings screen's rows, labels, dark-mode switch and banner binding, set once by a
 * constructor that takes 12 views and keeps 11; the layout argument is required but no field
 * stores it.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import s2.AdBannerBinding;

public final class SettingsBinding {


  public final FrameLayout root;
  public final LinearLayout languageRow;
  public final LinearLayout rateRow;
  public final LinearLayout shareRow;
  public final LinearLayout feedbackRow;
  public final MaterialTextView languageText;
  public final MaterialTextView rateText;
  public final MaterialTextView titleText;
  public final LinearLayout themeRow;
  public final SwitchMaterial darkModeSwitch;
  public final AdBannerBinding nativeAdContainer;


  /**
   * Parameter order differs from field order, but each assignment goes by name; titleText,
   * languageText and rateText are all MaterialTextView, so passing them in the wrong slots
   * compiles without error.
   */
  public SettingsBinding(@NonNull FrameLayout root, @NonNull MaterialTextView titleText, @NonNull LinearLayout themeRow, @NonNull LinearLayout layout, @NonNull LinearLayout languageRow, @NonNull MaterialTextView languageText, @NonNull LinearLayout feedbackRow, @NonNull LinearLayout shareRow, @NonNull AdBannerBinding nativeAdContainer, @NonNull LinearLayout rateRow, @NonNull MaterialTextView rateText, @NonNull SwitchMaterial darkModeSwitch) {
    this.root = root; this.titleText = titleText; this.themeRow = themeRow; this.rateRow = rateRow; this.languageText = languageText; this.shareRow = shareRow; this.languageRow = languageRow; this.nativeAdContainer = nativeAdContainer; this.feedbackRow = feedbackRow; this.rateText = rateText; this.darkModeSwitch = darkModeSwitch;
  }
}
