/*
 * Inflates the language_dialog layout and hands eleven looked-up views straight to the
 * constructor, which keeps seven of them. Each view comes from RequiredViews.find with its id, and
 * the order of those calls is the constructor's parameter order, so position, not name, decides
 * which parameter a view fills.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.multiple.language.translator.dictionary.text.translation.R;

import s2.AdBannerBinding;

public final class PagerBinding {


  public final ConstraintLayout root;
  public final AdBannerBinding adContianer;
  public final ImageView closeBtn;
  public final ViewPager2 languageVp;
  public final SearchView searchView;
  public final TextView srcLang;
  public final TextView tarLang;


  /**
   * adIcon is stored as closeBtn. adHeadline, adBody, adActions and menImageView1 have no field,
   * and any reorder between matching types still compiles.
   */
  public PagerBinding(@NonNull ConstraintLayout root, @NonNull AdBannerBinding adContainer, @NonNull ImageView adIcon, @NonNull Guideline adHeadline, @NonNull Guideline adBody, @NonNull LinearLayout adActions, @NonNull ViewPager2 pager, @NonNull SearchView searchView, @NonNull TextView tabOne, @NonNull ImageView menImageView1, @NonNull TextView tabTwo) {
    this.root = root; this.adContianer = adContainer; this.closeBtn = adIcon; this.languageVp = pager; this.searchView = searchView; this.srcLang = tabOne; this.tarLang = tabTwo;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the root.
    View root = inflater.inflate(R.layout.language_dialog, null, false);
    // Java evaluates arguments left to right, so lookups run in the listed order. guideline and
    // guideline2 fill adHeadline and adBody, lang_tabs fills adActions, swapIcon fills
    // menImageView1, and srcLang and tarLang fill tabOne and tabTwo.
    return new PagerBinding((ConstraintLayout) root, AdBannerBinding.bind(RequiredViews.find(root, R.id.adContianer)),
        RequiredViews.find(root, R.id.closeBtn), RequiredViews.find(root, R.id.guideline), RequiredViews.find(root, R.id.guideline2), RequiredViews.find(root, R.id.lang_tabs),
        RequiredViews.find(root, R.id.languageVp), RequiredViews.find(root, R.id.searchView), RequiredViews.find(root, R.id.srcLang), RequiredViews.find(root, R.id.swapIcon),
        RequiredViews.find(root, R.id.tarLang));
  }

}
