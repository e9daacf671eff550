/*
 * Holds the views of a list screen with search controls, empty-state text and a second layout,
 * title and hint group, filled only through its constructor. The constructor takes 15 views and
 * keeps 13: searchBox and recentLayout are accepted, but no field stores them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import s2.AdBannerBinding;

public final class ListLayoutBinding {


  public final FrameLayout root;
  public final ImageView backButton;
  public final RecyclerView recycler;
  public final ImageView micButton;
  public final ImageView clearButton;
  /**
   * Filled from the linearLayout5 argument, the last parameter.
   */
  public final LinearLayout footerLayout;
  /**
   * Filled from recentLayout1, which comes right after the adContainer argument.
   */
  public final LinearLayout emptyLayout;
  /**
   * The banner binding passed as adContainer.
   */
  public final AdBannerBinding included;
  public final MaterialTextView emptyText;
  public final TextView emptyHint;
  /**
   * Filled from recentLayout2; with recentText1 and recentHint1 it forms a second layout, title
   * and hint trio after the one built from recentLayout1, recentText and recentHint.
   */
  public final LinearLayout historyLayout;
  public final MaterialTextView historyTitle;
  public final TextView historyHint;


  public ListLayoutBinding(@NonNull FrameLayout root, @NonNull ImageView backButton, @NonNull RecyclerView recycler, @NonNull ImageView micButton, @NonNull ImageView clearButton, @NonNull LinearLayout searchBox, @NonNull LinearLayout recentLayout, @NonNull AdBannerBinding adContainer, @NonNull LinearLayout recentLayout1, @NonNull MaterialTextView recentText, @NonNull TextView recentHint, @NonNull LinearLayout recentLayout2, @NonNull MaterialTextView recentText1, @NonNull TextView recentHint1, @NonNull LinearLayout linearLayout5) {
    this.root = root; this.backButton = backButton; this.recycler = recycler; this.micButton = micButton; this.clearButton = clearButton; this.included = adContainer; this.emptyLayout = recentLayout1; this.emptyText = recentText; this.emptyHint = recentHint; this.historyLayout = recentLayout2; this.historyTitle = recentText1; this.historyHint = recentHint1; this.footerLayout = linearLayout5;
  }
}
