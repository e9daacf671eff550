/*
 * Inflates one conversation row from convo_src_layout and checks that its copy, delete, speaker
 * and two text views exist before wrapping them. inflate looks the five children up in a fixed
 * order and stops at the first absent one, reporting it by resource name; the constructor just
 * stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.multiple.language.translator.dictionary.text.translation.R;
import androidx.viewbinding.ViewBindings;

public final class ConversationItemBinding {


  public final RelativeLayout root;
  public final ImageView copyButton;
  public final ImageView deleteButton;
  public final ImageView speakerButton;
  public final TextView sourceText;
  public final TextView targetText;


  public ConversationItemBinding(@NonNull RelativeLayout root, @NonNull ImageView copyText, @NonNull ImageView deleteItem, @NonNull ImageView speakerTranslation, @NonNull TextView srcItemText, @NonNull TextView tarItemText) {
    this.root = root; this.copyButton = copyText; this.deleteButton = deleteItem; this.speakerButton = speakerTranslation; this.sourceText = srcItemText; this.targetText = tarItemText;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the row comes back unattached, and the caller
    // must add it to a parent itself.
    View root = inflater.inflate(R.layout.convo_src_layout, null, false);
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, for example R.id.src_item_text when the source text view is absent.
    int id;
    missingId: {
      id = R.id.copyText;
      ImageView copyText = (ImageView) ViewBindings.findChildViewById(root, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.delete_item;
      ImageView deleteItem = (ImageView) ViewBindings.findChildViewById(root, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.speaker_translation;
      ImageView speakerTranslation = (ImageView) ViewBindings.findChildViewById(root, id);
      if (speakerTranslation == null) {
        break missingId;
      }

      id = R.id.src_item_text;
      TextView srcItemText = (TextView) ViewBindings.findChildViewById(root, id);
      if (srcItemText == null) {
        break missingId;
      }

      id = R.id.tar_item_text;
      TextView tarItemText = (TextView) ViewBindings.findChildViewById(root, id);
      if (tarItemText == null) {
        break missingId;
      }

      // The root cast assumes convo_src_layout has a RelativeLayout at its top; any other root
      // type fails here with a ClassCastException.
      return new ConversationItemBinding((RelativeLayout) root, copyText, deleteItem,
          speakerTranslation, srcItemText, tarItemText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
