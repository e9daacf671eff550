/*
 * Routes a click to one of three behaviours chosen by an integer code fixed at construction. Two
 * codes copy a translated target text to the system clipboard and show a short toast. Any other
 * code opens a Material confirmation dialog for deleting favourites. The owner and payload are
 * untyped and cast inside each branch, so the pair passed in must match the types that branch
 * expects or the click throws ClassCastException. In the delete branch one DeleteCallback, built
 * from the fragment and the list, is shared by the cancel and confirm button listeners.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.billing.CancelClickListener
import app.billing.ConfirmClickListener
import entity.HistoryItem
import app.favorite.DeleteCallback
import app.model.TranslationData
import com.example.playground.myapplication.ui.favorite.FavoriteFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.multiple.language.translator.dictionary.text.translation.R

// action 0: copy from a conversation item, 1: copy from a history item, otherwise: confirm deleting favorites
class ActionClickListener(val owner: Any, val payload: Any, val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        // These bare casts smart-cast owner and payload for the rest of the branch, so a
        // mismatched pair fails here at click time.
        owner as ConversationAdapter
        payload as TranslationData
        val clipboardManager = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", payload.targetText)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(owner.context, "Copied successfully", Toast.LENGTH_SHORT).show()
      }
      1 -> {
        owner as FavoritesAdapter
        payload as HistoryItem
        val clipboardManager = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", payload.targetText)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(owner.context, "Copied successfully", Toast.LENGTH_SHORT).show()
      }
      else -> {
        owner as FavoriteFragment
        payload as ArrayList<Any>
        // A detached fragment has a null context, and then the click does nothing.
        owner.context?.let { context ->
          DeleteCallback(owner, payload).let { deleteCallback ->
            val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog).setTitle(context.resources.getString(R.string.delete_item)).also { builder ->
              builder.setMessage(context.resources.getString(R.string.delete_warning_message))
            }
            dialogBuilder.setNegativeButton(context.resources.getString(R.string.cancel), CancelClickListener(deleteCallback))
            dialogBuilder.setPositiveButton(context.resources.getString(R.string.delete), ConfirmClickListener(deleteCallback))
            dialogBuilder.show()
          }
        }
      }
    }
  }
}
