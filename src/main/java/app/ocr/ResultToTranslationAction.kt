/*
 * Navigation directions from the result screen to the translation screen, carrying speechData,
 * which may be null, in the argument bundle under "speech_data".
 */
package app.ocr

import android.os.Bundle
import androidx.navigation.NavDirections
import com.multiple.language.translator.dictionary.text.translation.R

data class ResultToTranslationAction(
    val speechData: String?
    ): NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("speech_data",speechData)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_resultFragment_to_translationFragment
    }

    override fun toString(): String =
        "ActionResultFragmentToTranslationFragment(speechData=$speechData)"
}
