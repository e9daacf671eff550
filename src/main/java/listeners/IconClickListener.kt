/*
 * Handles home-screen icon clicks. Action 0 launches the system speech recognizer through the
 * fragment's result launcher, and any other value opens text translation.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.core.os.bundleOf
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R
import state.AdState
import id.AppPreferences

/** Home: 0 starts voice input in the source language, 1 opens text translation. */
class IconClickListener(private val fragment: MainFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            // Raised before the launch; this listener lowers it again only when no activity can
            // handle the recognizer intent.
            AdState.isAppOpenAdBlocked = true
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppPreferences.getInstance().getString("SRC_CODE", "en"))
                .putExtra(RecognizerIntent.EXTRA_PROMPT, fragment.getString(R.string.speech_prompt))
            try {
                fragment.launcher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                AdState.isAppOpenAdBlocked = false
            }
        } else {
            // Any action other than 0 opens translation with a null speech_data argument.
            fragment.openScreen(R.id.translationFragment, bundleOf("speech_data" to null))
        }
    }
}
