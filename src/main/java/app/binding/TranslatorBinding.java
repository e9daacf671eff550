/*
 * Holds the translator screen's input box, translated text, language labels, action buttons,
 * progress bar and banner binding, all set by a single positional constructor. Screen code reads
 * the fields; nothing here looks views up or reassigns them after construction.
 */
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
 * Holds the translator screen. clearButton is an ImageButton, while the other action buttons are
 * ImageView.
 */
public final class TranslatorBinding {


  public final FrameLayout root;
  public final ImageView backBtn;
  public final ImageView camera;
  public final ImageView exchangeLang;
  public final ImageView favoriteText;
  public final ImageView shareText;
  public final ImageView speakOriginal;
  public final ImageView speakerTranslation;
  public final AdBannerBinding nativeTranslation;
  public final ImageView copyText;
  public final ProgressBar progressTranslation;
  public final ImageView mic;
  public final FrameLayout nativeBannerHolder;
  public final CardView translatedTextArea;
  public final FrameLayout sourcefrmLay;
  /**
   * The one ImageButton field, filled from the argument in the speakButton slot.
   */
  public final ImageButton clearButton;
  /**
   * A TextView filled from the sourceText argument.
   */
  public final TextView btnTranslate;
  /**
   * srcLang and tarLang are filled from the targetText and charCount arguments respectively.
   */
  public final TextView srcLang;
  public final EditText textTranslationsBox;
  public final TextView tarLang;
  public final TextView translatedText;
  public final LinearLayout languageSelection;
  public final LinearLayout tools2;


  /**
   * There are 25 parameters and 23 fields; buttons and buttonsSecond have no field. buttons and
   * adCard are both CardView, and ImageView arguments come in long runs, so the compiler cannot
   * catch a swap. Keep calls in exactly this order.
   */
  public TranslatorBinding(@NonNull FrameLayout root, @NonNull ImageView backButton, @NonNull TextView sourceText, @NonNull ImageView micButton, @NonNull ImageButton speakButton, @NonNull ImageView sourceIcon, @NonNull ImageView targetIcon, @NonNull ImageView copyButton, @NonNull LinearLayout layout, @NonNull FrameLayout sourcefrmLay, @NonNull ImageView swapButton, @NonNull FrameLayout targetFramLay, @NonNull AdBannerBinding adContainer, @NonNull CardView buttons, @NonNull ProgressBar progress, @NonNull ImageView saveButton, @NonNull ImageView shareButton, @NonNull ImageView clearButton, @NonNull TextView targetText, @NonNull TextView charCount, @NonNull EditText inputText, @NonNull LinearLayout buttonsSecond, @NonNull LinearLayout layout1, @NonNull TextView titleText, @NonNull CardView adCard) {
    // Most fields take an argument with a different name, so only position ties a view to a field:
    // micButton fills camera, swapButton fills mic, saveButton fills shareText, shareButton fills
    // speakOriginal, the clearButton argument fills speakerTranslation, titleText fills
    // translatedText and adCard fills translatedTextArea.
    this.root = root; this.backBtn = backButton; this.btnTranslate = sourceText; this.camera = micButton; this.clearButton = speakButton; this.copyText = sourceIcon; this.exchangeLang = targetIcon; this.favoriteText = copyButton; this.languageSelection = layout; this.sourcefrmLay = sourcefrmLay; this.mic = swapButton; this.nativeBannerHolder = targetFramLay; this.nativeTranslation = adContainer; this.progressTranslation = progress; this.shareText = saveButton; this.speakOriginal = shareButton; this.speakerTranslation = clearButton; this.srcLang = targetText; this.tarLang = charCount; this.textTranslationsBox = inputText; this.tools2 = layout1; this.translatedText = titleText; this.translatedTextArea = adCard;
  }
}
