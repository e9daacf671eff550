/*
 * Binds one row of the app-language list: inflate builds the item_language layout and looks up the
 * flag, name and radio button through RequiredViews, failing with the missing id's name if any is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.multiple.language.translator.dictionary.text.translation.R;

/** One row of the app-language list: flag, name and a radio button. */
public final class LanguageItemBinding {
  public final LinearLayout root;
  public final LinearLayout selectLang;
  public final ImageView flagImage;
  public final TextView languageName;
  public final RadioButton radioLang;

  public LanguageItemBinding(@NonNull LinearLayout root, @NonNull ImageView flagImage, @NonNull TextView languageName, @NonNull RadioButton radioLang) {
    // selectLang is the same LinearLayout as root, so a change made through either reference
    // affects one view.
    this.root = root; this.selectLang = root; this.flagImage = flagImage; this.languageName = languageName; this.radioLang = radioLang;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the root; the cast assumes the layout's
    // root is a LinearLayout and throws otherwise.
    View root = inflater.inflate(R.layout.item_language, null, false);
    return new LanguageItemBinding((LinearLayout) root, RequiredViews.find(root, R.id.flagImage),
        RequiredViews.find(root, R.id.languageName), RequiredViews.find(root, R.id.radioLang));
  }
}
