/*
 * Copies the translatedText of the TranslationAdapter item at a fixed position to the clipboard
 * and shows a toast. The item is looked up in owner.items only when the click happens, so the
 * position must still be a valid index at that moment.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyListener(
    val owner: TranslationAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = owner.context
        val text = owner.items[position].translatedText
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text))
        Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()
    }
}
