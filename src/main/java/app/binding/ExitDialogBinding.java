/*
 * Wraps an exit dialog view that has already been inflated, as CoordinatorFrameBinding does for
 * its included exitDialog. bind checks six child ids in turn, turns the banner child into its own
 * binding and builds the object; the first absent id ends the search and is reported by resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.multiple.language.translator.dictionary.text.translation.R;

import s2.AdBannerBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding {


  public final RelativeLayout root;
  public final AdBannerBinding adContiner;
  public final TextView noButton;
  public final TextView yesButton;
  public final AppCompatRatingBar ratingBar;


  /**
   * Receives seven views but keeps five: exitDialog, found under the contet id, and txt are
   * checked by bind yet have no field.
   */
  public ExitDialogBinding(@NonNull RelativeLayout root, @NonNull AdBannerBinding adContiner, @NonNull RelativeLayout exitDialog, @NonNull TextView exitNo, @NonNull TextView exitYes, @NonNull AppCompatRatingBar ratingBar, @NonNull TextView txt) {
    this.root = root; this.adContiner = adContiner; this.noButton = exitNo; this.yesButton = exitYes; this.ratingBar = ratingBar;
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so a break leaves the failing id here; a missing rating bar, for
    // instance, leaves R.id.ratingBar.
    int id;
    missingId: {
      id = R.id.adContiner;
      View adContiner = ViewBindings.findChildViewById(rootView, id);
      if (adContiner == null) {
        break missingId;
      }
      // The banner child is wrapped right away, before the rest of the children are looked up.
      AdBannerBinding binding = AdBannerBinding.bind(adContiner);

      id = R.id.contet;
      RelativeLayout exitDialog = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitDialog == null) {
        break missingId;
      }

      id = R.id.exitNo;
      TextView exitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitNo == null) {
        break missingId;
      }

      id = R.id.exitYes;
      TextView exitYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitYes == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only a view whose top element is a
      // RelativeLayout.
      return new ExitDialogBinding((RelativeLayout) rootView, binding, exitDialog, exitNo, exitYes,
          ratingBar, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
