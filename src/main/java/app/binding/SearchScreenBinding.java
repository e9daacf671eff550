/*
 * Holds every view of a dictionary lookup screen: the search bar, word, definition,
 * part-of-speech, example, origin and synonym sections, plus a loading bar and a banner binding.
 * The sole constructor copies each argument into the field of the same name, so the object is only
 * as correct as the order in which a caller passes views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import s2.AdBannerBinding;

public final class SearchScreenBinding {


  public final FrameLayout root;
  public final ImageView backButton;
  public final TextView definition1;
  public final TextView definition2;
  public final RelativeLayout detailsCard;
  /**
   * Typed as plain View, so any view class fits this slot.
   */
  public final View divider;
  public final TextView exampleText;
  public final TextView exampletitle;
  public final LinearLayout exampleviewHolder;
  public final ImageView favorite;
  public final LinearLayout firstPart;
  /**
   * The one banner binding here; it is a binding object rather than a view and arrives already
   * built.
   */
  public final AdBannerBinding nativeAdConvo;
  public final LinearLayout orginBlock;
  public final TextView originText;
  public final TextView originTitle;
  /**
   * partofspeech1Title and partofspeech2Title, like definition1 and definition2, are separate
   * numbered views; the number is the only difference between each pair.
   */
  public final TextView partofspeech1Title;
  public final TextView partofspeech2Title;
  /**
   * pptitle and pptitle2 are two more numbered TextViews, distinct from the partofspeech titles.
   */
  public final TextView pptitle;
  public final TextView pptitle2;
  /**
   * The only ProgressBar field on this screen.
   */
  public final ProgressBar loadingBar;
  /**
   * The framework android.widget.SearchView, as imported, not an AppCompat one.
   */
  public final SearchView searchView;
  public final LinearLayout secondPart;
  public final ImageView speaker;
  /**
   * Two LinearLayouts that differ only by the 2 suffix, as do synonymsText and synonymsTitle
   * below.
   */
  public final LinearLayout synonymplaceholder;
  public final LinearLayout synonymplaceholder2;
  public final TextView synonymsText;
  public final TextView synonymsText2;
  public final TextView synonymsTitle;
  public final TextView synonymsTitle2;
  public final TextView wordText;
  public final TextView wordTitle;


  /**
   * The dictionary screen, views in id order. Long runs of TextView arguments mean a misordered
   * call still compiles, so call sites must follow this exact order.
   */
  public SearchScreenBinding(@NonNull FrameLayout root, @NonNull ImageView backButton, @NonNull TextView definition1, @NonNull TextView definition2, @NonNull RelativeLayout detailsCard, @NonNull View divider, @NonNull TextView exampleText, @NonNull TextView exampletitle, @NonNull LinearLayout exampleviewHolder, @NonNull ImageView favorite, @NonNull LinearLayout firstPart, @NonNull AdBannerBinding nativeAdConvo, @NonNull LinearLayout orginBlock, @NonNull TextView originText, @NonNull TextView originTitle, @NonNull TextView partofspeech1Title, @NonNull TextView partofspeech2Title, @NonNull TextView pptitle, @NonNull TextView pptitle2, @NonNull ProgressBar loadingBar, @NonNull SearchView searchView, @NonNull LinearLayout secondPart, @NonNull ImageView speaker, @NonNull LinearLayout synonymplaceholder, @NonNull LinearLayout synonymplaceholder2, @NonNull TextView synonymsText, @NonNull TextView synonymsText2, @NonNull TextView synonymsTitle, @NonNull TextView synonymsTitle2, @NonNull TextView wordText, @NonNull TextView wordTitle) {
    // No argument is dropped and no field takes a differently named argument: 31 parameters feed
    // 31 fields one to one.
    this.root = root; this.backButton = backButton; this.definition1 = definition1; this.definition2 = definition2; this.detailsCard = detailsCard; this.divider = divider; this.exampleText = exampleText; this.exampletitle = exampletitle; this.exampleviewHolder = exampleviewHolder; this.favorite = favorite; this.firstPart = firstPart; this.nativeAdConvo = nativeAdConvo; this.orginBlock = orginBlock; this.originText = originText; this.originTitle = originTitle; this.partofspeech1Title = partofspeech1Title; this.partofspeech2Title = partofspeech2Title; this.pptitle = pptitle; this.pptitle2 = pptitle2; this.loadingBar = loadingBar; this.searchView = searchView; this.secondPart = secondPart; this.speaker = speaker; this.synonymplaceholder = synonymplaceholder; this.synonymplaceholder2 = synonymplaceholder2; this.synonymsText = synonymsText; this.synonymsText2 = synonymsText2; this.synonymsTitle = synonymsTitle; this.synonymsTitle2 = synonymsTitle2; this.wordText = wordText; this.wordTitle = wordTitle;
  }
}
