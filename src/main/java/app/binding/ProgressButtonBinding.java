/*
 * Inflates the activity_splash layout, confirms that seven child views exist, and keeps four: the
 * root, the button, the banner binding and the progress bar. The lookups run in a fixed order
 * inside a labelled block, and the first absent id is reported by resource name through a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.multiple.language.translator.dictionary.text.translation.R;

import s2.AdBannerBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressButtonBinding {


  public final ConstraintLayout root;
  public final MaterialButton button;
  public final AdBannerBinding adContainer;
  public final ProgressBar progress;


  /**
   * continer, notcontent, txt1 and txt2 are required arguments that no field keeps; inflate still
   * checks them, so the layout must contain them.
   */
  public ProgressButtonBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull ConstraintLayout continer, @NonNull ImageView notcontent, @NonNull AdBannerBinding adContainer, @NonNull ProgressBar progress, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.root = root; this.button = button; this.adContainer = adContainer; this.progress = progress;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_splash, null, false);
    // Updated before each lookup so that, after a break, it names the view that was missing; with
    // txt2 absent it holds R.id.txt2.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // continer and notcontent are cast to ConstraintLayout and ImageView; the layout must use
      // those classes or the cast throws.
      id = R.id.continer;
      ConstraintLayout continer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (continer == null) {
        break missingId;
      }

      id = R.id.notcontent;
      ImageView notcontent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notcontent == null) {
        break missingId;
      }

      id = R.id.adContainer;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // The banner child is bound here, before progress, txt1 and txt2 are checked.
      AdBannerBinding adBinding = AdBannerBinding.bind(adContainer);

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ProgressButtonBinding((ConstraintLayout) rootView, button, continer, notcontent, adBinding, progress, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
