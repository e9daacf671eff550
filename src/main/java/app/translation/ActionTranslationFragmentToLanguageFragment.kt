/*
 * Navigation directions to the language screen. Each read of arguments builds a fresh Bundle that
 * holds langType (default 0) under the key "lang_type".
 */
package app.translation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.multiple.language.translator.dictionary.text.translation.R

data class ActionTranslationFragmentToLanguageFragment(
    val langType: Int = 0
) : NavDirections {
    override val actionId: Int get() = R.id.action_translationFragment_to_languageFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("lang_type", this.langType)
        return result
    }
}
