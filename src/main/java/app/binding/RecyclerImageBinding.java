/*
 * Holds a FrameLayout root with a RecyclerView stored as appLangList and a back ImageView, all set
 * once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerImageBinding {


  public final FrameLayout root;
  public final RecyclerView appLangList;
  public final ImageView backBtn;


  public RecyclerImageBinding(@NonNull FrameLayout root, @NonNull RecyclerView appLangList, @NonNull ImageView backBtn) {
    this.root = root; this.appLangList = appLangList; this.backBtn = backBtn;
  }
}
