/*
 * Navigation directions from lanvaRoFragment to languageFragment that pass one integer, langType,
 * to the target under the "lang_type" key.
 */
package lanvaro

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.multiple.language.translator.dictionary.text.translation.R

data class ActionToLanguageFragment(
    val langType: Int = 0
) : NavDirections {

    override val actionId = R.id.action_lanvaRoFragment_to_languageFragment

    /**
     * The bundle is built again on each read, so it always matches langType, which is 0 when none
     * is given.
     */
    override val arguments: Bundle
        get() = bundleOf("lang_type" to langType)

    override fun toString(): String =
        "ActionLanvaRoFragmentToLanguageFragment(langType=$langType)"
}
