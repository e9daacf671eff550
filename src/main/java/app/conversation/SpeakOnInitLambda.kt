/*
 * Rebuilds text-to-speech for a translation: it passes TtsHolder.replace a new TextToSpeech whose
 * SpeechInitListener gets the fragment's toLongCode and the target text. It then refreshes the
 * conversation list. The Boolean argument is not read.
 */
package app.conversation

import android.speech.tts.TextToSpeech
import com.example.playground.myapplication.ui.conversation.ConversationFragment
import app.model.TranslationData
import app.billing.SpeechInitListener
import tts.TtsHolder

class SpeakOnInitLambda(private val fragment: ConversationFragment, private val translation: TranslationData) : (Boolean) -> Unit  {
    override fun invoke(value: Boolean) {
        TtsHolder.replace(TextToSpeech(
            fragment.requireContext(), SpeechInitListener(fragment.toLongCode, translation.targetText)
        ))
        fragment.insertPlaceholders()
        fragment.conversationAdapter.notifyDataSetChanged()
    }

}
