/*
 * Mirrors ConversationClickListener for the target side. Action 0 prepares the fragment and starts
 * recognition; every other value opens the language picker with argument 1.
 */
package conversation

import android.view.View
import androidx.navigation.fragment.findNavController
import app.conversation.ToLanguageAction
import com.example.playground.myapplication.ui.conversation.ConversationFragment
import id.AppPreferences

/** Target side of the conversation: 0 listens to the target speaker, 1 picks the target language. */
class ConversationAltClickListener(private val fragment: ConversationFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            fragment.isSourceLanguage = false
            // These are set before recognition starts because ConversationResultHandler translates
            // into toLongCode and tags the message by isSourceLanguage. Here that means the stored
            // source code, defaulting to "en".
            fragment.toLongCode = AppPreferences.getInstance().getString("SRC_CODE", "en")
            fragment.startSpeechRecognition()
        } else {
            fragment.findNavController().navigate(ToLanguageAction(1))
        }
    }
}
