package app.ocr

import android.os.Bundle
import c2.t_2
import com.multiple.language.translator.dictionary.text.translation.R

data class ResultToTranslationAction(
    val speechData: String?
    ): t_2 {
    override fun a(): Bundle {
        val result = Bundle()
        // A null speechData is stored as null under "speech_data".
        result.putString("speech_data",speechData)
        return result
    }

    override fun b(): Int {
        // Navigation action id paired with the bundle returned above.
        return R.id.action_resultFragment_to_translationFragment
    }

    override fun toString(): String =
        "ActionResultFragmentToTranslationFragment(speechData=$speechData)"
}
