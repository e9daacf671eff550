/*
 * Holds a list screen's banner binding, back, delete and clear buttons and RecyclerView, each set
 * from the constructor argument of the same name.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import s2.AdBannerBinding;

public final class RecentListBinding {


  public final FrameLayout root;
  public final AdBannerBinding adContainer;
  public final ImageView backButton;
  public final ImageView deleteButton;
  public final ImageView clearButton;
  public final RecyclerView recycler;


  /**
   * All six arguments are stored; the three ImageView parameters sit side by side, so their order
   * is the only thing telling them apart.
   */
  public RecentListBinding(@NonNull FrameLayout root, @NonNull AdBannerBinding adContainer, @NonNull ImageView backButton, @NonNull ImageView deleteButton, @NonNull ImageView clearButton, @NonNull RecyclerView recycler) {
    this.root = root; this.adContainer = adContainer; this.backButton = backButton; this.deleteButton = deleteButton; this.clearButton = clearButton; this.recycler = recycler;
  }
}
