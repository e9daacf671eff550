/*
 * Copies an item's target text to the clipboard and shows a short toast, with the adapter and item
 * cast according to the action code. Action 0 expects a ConversationAdapter with TranslationData.
 * Any other value expects a FavoritesAdapter with a FavoriteItem, and a mismatch throws
 * ClassCastException on click. The adapter's context supplies both the clipboard service and the
 * toast.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import entity.FavoriteItem
import app.model.TranslationData

class CopyClickListener(val owner: RecyclerView.Adapter<*>, val payload: Any, val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        owner as ConversationAdapter
        payload as TranslationData
        val clipboardManager = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", payload.targetText)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(owner.context, "Copied successfully", Toast.LENGTH_SHORT).show()
      }
      else -> {
        owner as FavoritesAdapter
        payload as FavoriteItem
        val clipboardManager = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", payload.targetText)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(owner.context, "Copied successfully", Toast.LENGTH_SHORT).show()
      }
    }
  }
}
