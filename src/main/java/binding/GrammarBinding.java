/*
 * Holds the grammar screen's views for one inflated layout. Every field is final and non-null and
 * is set once by the constructor in declaration order.
 */
package binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

/** The grammar screen (grammar_fragment), views in id order. */
public final class GrammarBinding {
  public final FrameLayout root;
  public final ImageView backBtn;
  public final TextView btnCheckGrammar;
  public final ImageView copyText;
  public final MaterialCardView correctGrammarArea;
  public final CardView originalTextArea;
  public final FrameLayout rootLayout;
  public final ProgressBar progressTranslation;
  public final TextView resulText;
  public final EditText textTranslationsBox;
  public final ImageView translateText;

  /**
   * Arguments are taken by position, and several share a type: three ImageViews (backBtn,
   * copyText, translateText), two TextViews and two FrameLayouts (root, rootLayout). Swapping two
   * same-typed arguments, such as backBtn and translateText, still compiles but binds each field
   * to the other's view, so the order must match the field list exactly.
   */
  public GrammarBinding(@NonNull FrameLayout root, @NonNull ImageView backBtn, @NonNull TextView btnCheckGrammar, @NonNull ImageView copyText, @NonNull MaterialCardView correctGrammarArea, @NonNull CardView originalTextArea, @NonNull FrameLayout rootLayout, @NonNull ProgressBar progressTranslation, @NonNull TextView resulText, @NonNull EditText textTranslationsBox, @NonNull ImageView translateText) {
    this.root = root; this.backBtn = backBtn; this.btnCheckGrammar = btnCheckGrammar; this.copyText = copyText; this.correctGrammarArea = correctGrammarArea; this.originalTextArea = originalTextArea; this.rootLayout = rootLayout; this.progressTranslation = progressTranslation; this.resulText = resulText; this.textTranslationsBox = textTranslationsBox; this.translateText = translateText;
  }
}
