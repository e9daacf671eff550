/*
 * Puts the result fragment's fullTranslation text on the system clipboard as plain text and shows
 * a short confirmation toast.
 */
package listeners2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.example.playground.myapplication.ui.img_result.ResultFragment

/** Copies the translation of the picture's text. */
class CopyClickListener(private val fragment: ResultFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws IllegalStateException when the fragment is detached, so the click
        // must arrive while the fragment is attached.
        val context = fragment.requireContext()
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", fragment.fullTranslation))
        Toast.makeText(context, "Copied successfully", Toast.LENGTH_SHORT).show()
    }
}
