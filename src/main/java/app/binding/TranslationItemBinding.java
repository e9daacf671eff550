/*
 * Binds one conversation row of the target side: inflate builds convo_tar_layout and finds the
 * copy, delete and speaker icons and the source and target texts, failing with the name of any
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.multiple.language.translator.dictionary.text.translation.R;

/** One conversation row of the target speaker's side. */
public final class TranslationItemBinding {
  public final RelativeLayout root;
  public final ImageView copyText;
  public final ImageView deleteItem;
  public final ImageView speakerTranslation;
  public final TextView srcItemText;
  public final TextView tarItemText;

  public TranslationItemBinding(@NonNull RelativeLayout root, @NonNull ImageView copyText, @NonNull ImageView deleteItem, @NonNull ImageView speakerTranslation, @NonNull TextView srcItemText, @NonNull TextView tarItemText) {
    // Every field is final and set only here, so a binding always refers to the views of the one
    // row it was built for.
    this.root = root; this.copyText = copyText; this.deleteItem = deleteItem; this.speakerTranslation = speakerTranslation; this.srcItemText = srcItemText; this.tarItemText = tarItemText;
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the adapter must attach it; the root must be a RelativeLayout or
    // the cast throws.
    View root = inflater.inflate(R.layout.convo_tar_layout, null, false);
    // The ids mix two naming styles (copyText next to delete_item), so each must match the layout
    // exactly or RequiredViews throws.
    return new TranslationItemBinding((RelativeLayout) root, RequiredViews.find(root, R.id.copyText), RequiredViews.find(root, R.id.delete_item),
        RequiredViews.find(root, R.id.speaker_translation), RequiredViews.find(root, R.id.src_item_text), RequiredViews.find(root, R.id.tar_item_text));
  }
}
