/*
 * Handles the source side of a conversation. Action 0 prepares the fragment and starts
 * recognition; every other value opens the language picker with argument 0.
 */
package conversation

import android.view.View
import androidx.navigation.fragment.findNavController
import app.conversation.ToLanguageAction
import com.example.playground.myapplication.ui.conversation.ConversationFragment
import id.AppPreferences

/** Source side of the conversation: 0 listens to the source speaker, 1 picks the source language. */
class ConversationClickListener(private val fragment: ConversationFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            fragment.isSourceLanguage = true
            // These are set before recognition starts because ConversationResultHandler translates
            // into toLongCode and tags the message by isSourceLanguage. Here that means the stored
            // target code, defaulting to "es".
            fragment.toLongCode = AppPreferences.getInstance().getString("TAR_CODE", "es")
            fragment.startSpeechRecognition()
        } else {
            fragment.findNavController().navigate(ToLanguageAction(0))
        }
    }
}
