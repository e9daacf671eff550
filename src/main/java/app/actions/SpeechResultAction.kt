package app.actions

import android.os.Bundle
import c2.t_2
import com.multiple.language.translator.dictionary.text.translation.R

/** Home screen to translation screen, with the recognized speech as "speech_data". */
data class SpeechResultAction(val speechData: String?) : t_2 {
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("speech_data", speechData)
        return result
    }

    override fun b(): Int = R.id.action_mainFragment_to_translationFragment
}
