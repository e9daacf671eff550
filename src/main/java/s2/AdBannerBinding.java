/*
 * Binds the views of the native ad layout. bind looks up each required child by id and, if all of
 * them exist, builds the binding with the given root cast to FrameLayout.
 */
package s2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.multiple.language.translator.dictionary.text.translation.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the native ad include (layout native_ad_layout): a card with the frame an ad goes into.
 */
public final class AdBannerBinding {

  public final FrameLayout root;
  public final FrameLayout mainNativeadContainer;
  public final MaterialCardView nativeAdParent;

  public AdBannerBinding(@NonNull FrameLayout root, @NonNull FrameLayout mainNativeadContainer, @NonNull MaterialCardView nativeAdParent) {
    this.root = root; this.mainNativeadContainer = mainNativeadContainer; this.nativeAdParent = nativeAdParent;
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break to one shared error path, with id already
    // set to the view that was missing.
    missingId: {
      id = R.id.mainNativeadContainer;
      FrameLayout mainNativeadContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainNativeadContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdParent;
      MaterialCardView nativeAdParent = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdParent == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
      return new AdBannerBinding((FrameLayout) rootView, mainNativeadContainer, nativeAdParent);
    }
    // The exception names the resource of the first missing id, because the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
