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

/**
 * Holds the search screen views. searchView is the platform android.widget.SearchView, not an
 * AppCompat one.
 */
public final class SearchScreenBinding {


  public final FrameLayout root;
  public final ImageView backButton;
  public final TextView titleText;
  public final TextView subtitleText;
  public final View divider;
  public final TextView emptyText;
  public final LinearLayout resultLayout;
  public final AdBannerBinding adContainer;
  public final LinearLayout recentLayout;
  public final TextView recentTitle;
  public final TextView recentHint;
  public final TextView footerText;
  public final ProgressBar loadingBar;
  public final SearchView searchView;
  public final LinearLayout historyLayout;
  public final ImageView clearButton;
  public final LinearLayout favoriteLayout;
  public final LinearLayout tabLayout;
  public final TextView tabOne;
  public final TextView tabTwo;
  public final TextView tabThree;


  /**
   * There are 31 parameters but only 21 fields. dictionaryContainer, textView, linearLayout,
   * imageView and textView1 through textView6 are accepted and not stored. Long runs of TextView
   * arguments mean a misordered call still compiles, so call sites must follow this exact order.
   */
  public SearchScreenBinding(@NonNull FrameLayout root, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RelativeLayout dictionaryContainer, @NonNull View divider, @NonNull TextView emptyText, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout resultLayout, @NonNull AdBannerBinding adContainer, @NonNull LinearLayout recentLayout, @NonNull TextView recentTitle, @NonNull TextView textView1, @NonNull TextView recentHint, @NonNull TextView footerText, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ProgressBar loadingBar, @NonNull SearchView searchView, @NonNull LinearLayout historyLayout, @NonNull ImageView clearButton, @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout tabLayout, @NonNull TextView tabOne, @NonNull TextView tabTwo, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView tabThree, @NonNull TextView textView6) {
    this.root = root; this.backButton = backButton; this.titleText = titleText; this.subtitleText = subtitleText; this.divider = divider; this.emptyText = emptyText; this.resultLayout = resultLayout; this.adContainer = adContainer; this.recentLayout = recentLayout; this.recentTitle = recentTitle; this.recentHint = recentHint; this.footerText = footerText; this.loadingBar = loadingBar; this.searchView = searchView; this.historyLayout = historyLayout; this.clearButton = clearButton; this.favoriteLayout = favoriteLayout; this.tabLayout = tabLayout; this.tabOne = tabOne; this.tabTwo = tabTwo; this.tabThree = tabThree;
  }
}
