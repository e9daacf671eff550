package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import s2.AdBannerBinding;

/**
 * Holds a list panel with back and search images, a RecyclerView and a banner binding.
 */
public final class ListPanelBinding {


  public final FrameLayout root;
  public final AdBannerBinding adContainer;
  public final ImageView backButton;
  public final ImageView addButton;
  public final ImageView moreButton;
  public final RecyclerView recycler;


  /**
   * Mapping is positional: linearLayout9 fills addButton and recyclerView fills recycler.
   * moreButton and addButton are both ImageView, so swapping them compiles.
   */
  public ListPanelBinding(@NonNull FrameLayout root, @NonNull AdBannerBinding adContainer, @NonNull ImageView backButton, @NonNull ImageView moreButton, @NonNull ImageView linearLayout9, @NonNull RecyclerView recyclerView) {
    this.root = root; this.adContainer = adContainer; this.backButton = backButton; this.moreButton = moreButton; this.addButton = linearLayout9; this.recycler = recyclerView;
  }
}
