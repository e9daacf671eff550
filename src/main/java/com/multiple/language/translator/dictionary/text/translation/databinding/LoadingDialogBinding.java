/*
 * Binds the loading_dialog layout. inflate builds the view tree without a parent, finds
 * loadingImage by id, and wraps both in a binding. The layout's root must be a FrameLayout, or the
 * cast throws ClassCastException.
 */
package com.multiple.language.translator.dictionary.text.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.multiple.language.translator.dictionary.text.translation.R;

/** The loading dialog (loading_dialog) shown while a rewarded ad loads. */
public final class LoadingDialogBinding {
  public final FrameLayout root;
  public final ImageView loadingImage;

  public LoadingDialogBinding(@NonNull FrameLayout root, @NonNull ImageView loadingImage) {
    this.root = root; this.loadingImage = loadingImage;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied at inflation.
    View view = inflater.inflate(R.layout.loading_dialog, null, false);
    ImageView loadingImage = ViewBindings.findChildViewById(view, R.id.loadingImage);
    // Fails fast, naming the missing id, rather than returning a half-bound object.
    if (loadingImage == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loadingImage));
    }
    return new LoadingDialogBinding((FrameLayout) view, loadingImage);
  }
}
