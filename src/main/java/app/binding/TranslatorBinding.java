package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import s2.AdBannerBinding;

/**
 * Holds the translator screen. speakButton is an ImageButton, while the other action buttons are
 * ImageView.
 */
public final class TranslatorBinding {


  public final FrameLayout root;
  public final ImageView backButton;
  public final ImageView micButton;
  public final ImageView targetIcon;
  public final ImageView copyButton;
  public final ImageView saveButton;
  public final ImageView shareButton;
  public final ImageView clearButton;
  public final AdBannerBinding adContainer;
  public final ImageView sourceIcon;
  public final ProgressBar progress;
  public final ImageView swapButton;
  public final FrameLayout targetFramLay;
  public final CardView adCard;
  public final FrameLayout sourcefrmLay;
  public final ImageButton speakButton;
  public final TextView sourceText;
  public final TextView targetText;
  public final EditText inputText;
  public final TextView charCount;
  public final TextView titleText;


  /**
   * There are 25 parameters and 21 fields; layout, buttons, buttonsSecond and layout1 have no
   * field. buttons and adCard are both CardView, and ImageView arguments come in long runs, so the
   * compiler cannot catch a swap. Keep calls in exactly this order.
   */
  public TranslatorBinding(@NonNull FrameLayout root, @NonNull ImageView backButton, @NonNull TextView sourceText, @NonNull ImageView micButton, @NonNull ImageButton speakButton, @NonNull ImageView sourceIcon, @NonNull ImageView targetIcon, @NonNull ImageView copyButton, @NonNull LinearLayout layout, @NonNull FrameLayout sourcefrmLay, @NonNull ImageView swapButton, @NonNull FrameLayout targetFramLay, @NonNull AdBannerBinding adContainer, @NonNull CardView buttons, @NonNull ProgressBar progress, @NonNull ImageView saveButton, @NonNull ImageView shareButton, @NonNull ImageView clearButton, @NonNull TextView targetText, @NonNull TextView charCount, @NonNull EditText inputText, @NonNull LinearLayout buttonsSecond, @NonNull LinearLayout layout1, @NonNull TextView titleText, @NonNull CardView adCard) {
    this.root = root; this.backButton = backButton; this.sourceText = sourceText; this.micButton = micButton; this.speakButton = speakButton; this.sourceIcon = sourceIcon; this.targetIcon = targetIcon; this.copyButton = copyButton; this.sourcefrmLay = sourcefrmLay; this.swapButton = swapButton; this.targetFramLay = targetFramLay; this.adContainer = adContainer; this.progress = progress; this.saveButton = saveButton; this.shareButton = shareButton; this.clearButton = clearButton; this.targetText = targetText; this.charCount = charCount; this.inputText = inputText; this.titleText = titleText; this.adCard = adCard;
  }
}
