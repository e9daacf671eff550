/*
 * Handles the home screen's language controls. Action 0 swaps the saved source and target
 * languages in preferences and pushes the swapped pair to the shared view model. Codes 1 and above
 * open screens.
 */
package listeners

import android.view.View
import androidx.core.os.bundleOf
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R
import id.AppPreferences

/** Home: 0 swaps the source and target languages, 1 opens several-languages translation, 2 the target-language picker. */
class LanguageClickListener(private val fragment: MainFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val prefs = AppPreferences.getInstance()
                // Both languages are read before any write, so the swap uses the old values. When
                // nothing is saved, the defaults are English/en and Spanish/es.
                val source = Language(prefs.getString("SRC_LANG", "English"), prefs.getString("SRC_CODE", "en"))
                val target = Language(prefs.getString("TAR_LANG", "Spanish"), prefs.getString("TAR_CODE", "es"))
                prefs.putString("SRC_LANG", target.langName)
                prefs.putString("SRC_CODE", target.langCode)
                prefs.putString("TAR_LANG", source.langName)
                prefs.putString("TAR_CODE", source.langCode)
                // The view model receives the same swapped pair as preferences, so observers and
                // the stored values agree.
                fragment.sharedViewModel.setSourceLanguage(target)
                fragment.sharedViewModel.setTargetLanguage(source)
            }
            1 -> fragment.openScreen(R.id.lanvaRoFragment)
            else -> fragment.openScreen(R.id.languageFragment, bundleOf("lang_type" to 1))
        }
    }
}
