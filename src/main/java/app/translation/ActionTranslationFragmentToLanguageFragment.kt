package app.translation

import android.os.Bundle
import com.multiple.language.translator.dictionary.text.translation.R

data class ActionTranslationFragmentToLanguageFragment(
    val langType: Int = 0
) : c2.t_2 {
    override fun b(): Int = R.id.action_translationFragment_to_languageFragment

    /**
     * Carries langType under "lang_type", which is 0 when not given.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putInt("lang_type", this.langType)
        return result
    }
}
