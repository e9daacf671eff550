/*
 * Binds one row of the translation-language list: inflate builds the item_locale layout and finds
 * the name text and selection icon, throwing with the id's name when either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.multiple.language.translator.dictionary.text.translation.R;

/** One row of the translation-language list. */
public final class LocaleItemBinding {
  public final LinearLayout root;
  public final LinearLayout languageLayout;
  public final TextView languageName;
  public final ImageView selectedIcon;

  public LocaleItemBinding(@NonNull LinearLayout root, @NonNull TextView languageName, @NonNull ImageView selectedIcon) {
    // languageLayout is the root itself, so both fields point at the same view.
    this.root = root; this.languageLayout = root; this.languageName = languageName; this.selectedIcon = selectedIcon;
  }

  @NonNull
  public static LocaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches it; the cast fails unless the layout's
    // root is a LinearLayout.
    View root = inflater.inflate(R.layout.item_locale, null, false);
    return new LocaleItemBinding((LinearLayout) root, RequiredViews.find(root, R.id.languageName), RequiredViews.find(root, R.id.selectedIcon));
  }
}
