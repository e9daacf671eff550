/*
 * Click listener for three toolbar actions, chosen by the action code. Code 0 translates again
 * into the stored target language. Code 1 copies the translated text to the clipboard. Any other
 * value saves the current original and translated text as a favorite, together with the stored
 * language codes. Codes are read from AppPreferences, with "en" and "es" as the defaults.
 */
package app.translation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.multiple.language.translator.dictionary.text.translation.R
import entity.FavoriteItem
import id.AppPreferences

class TranslationToolbarListener(
    private val fragment: TranslationFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val targetCode =
                    AppPreferences.getInstance().getString("TAR_CODE", "es")
                // The map carries only the target code, under the key "to".
                fragment.translate(mapOf("to" to targetCode))
            }

            1 -> {
                val ctx = fragment.requireContext()
                val textToCopy = fragment.binding.translatedText.text
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "label" is the clip's description, not part of the copied text.
                val clip = ClipData.newPlainText("label", textToCopy)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ctx, "Copied successfully", Toast.LENGTH_SHORT).show()
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.copied), Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
                val orig = fragment.binding.textTranslationsBox.text.toString()
                val trans =
                    fragment.binding.translatedText.text.toString()
                val srcLang: String =
                    AppPreferences.getInstance().getString("SRC_CODE", "en")
                val dstLang: String =
                    AppPreferences.getInstance().getString("TAR_CODE", "es")
                // The insert runs in a coroutine launched by the view model, so the toast below
                // appears before the database write finishes.
                fragment.translationViewModel.insertFavorite(FavoriteItem(orig, trans, srcLang, dstLang))
                Toast.makeText(fragment.requireContext(), "Added to favorite", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
