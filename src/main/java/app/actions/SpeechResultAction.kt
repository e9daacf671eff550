/*
 * Names the navigation from home to text translation, carrying the recognised speech.
 */
package app.actions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.multiple.language.translator.dictionary.text.translation.R

/** From home to text translation with the recognised speech under "speech_data". */
data class SpeechResultAction(val speechData: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_translationFragment
    /**
     * A null speechData is still put into the bundle under "speech_data" as a null value.
     */
    override val arguments: Bundle get() = bundleOf("speech_data" to speechData)
}
