package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import s2.AdBannerBinding;

/**
 * Holds a ViewPager2 screen with a platform SearchView and two tab labels.
 */
public final class PagerBinding {


  public final ConstraintLayout root;
  public final AdBannerBinding adContainer;
  public final ImageView menuButton;
  public final ViewPager2 pager;
  public final SearchView searchView;
  public final TextView tabOne;
  public final TextView tabTwo;


  /**
   * adIcon is stored as menuButton. adHeadline, adBody, adActions and menImageView1 have no field,
   * and any reorder between matching types still compiles.
   */
  public PagerBinding(@NonNull ConstraintLayout root, @NonNull AdBannerBinding adContainer, @NonNull ImageView adIcon, @NonNull Guideline adHeadline, @NonNull Guideline adBody, @NonNull LinearLayout adActions, @NonNull ViewPager2 pager, @NonNull SearchView searchView, @NonNull TextView tabOne, @NonNull ImageView menImageView1, @NonNull TextView tabTwo) {
    this.root = root; this.adContainer = adContainer; this.menuButton = adIcon; this.pager = pager; this.searchView = searchView; this.tabOne = tabOne; this.tabTwo = tabTwo;
  }

}
