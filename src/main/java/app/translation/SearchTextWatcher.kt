/*
 * Shows the clear button while the watched text has at least one character. It hides the button
 * with GONE, which also frees its space, when the text is null or empty. The before and after
 * callbacks do nothing.
 */
package app.translation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.playground.myapplication.ui.translation.TranslationFragment

class SearchTextWatcher(private val fragment: TranslationFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.isNotEmpty()) {
            fragment.binding.clearButton.visibility = View.VISIBLE
        } else {
            fragment.binding.clearButton.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
