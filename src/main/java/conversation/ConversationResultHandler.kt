/*
 * One class acts both as the speech recognizer's activity-result callback and as a LiveData
 * observer. onActivityResult ignores type, while type 0 selects the translation branch of
 * onChanged. Recognised text goes to the view model for translation into fragment.toLongCode.
 */
package conversation

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.model.TranslationData
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.data.translation_api_data.TranslationApiRes
import com.example.playground.myapplication.ui.conversation.ConversationFragment
import state.AdState

/**
 * 1 takes the recognised speech and translates it into the side's other language; 0 turns a
 * multi-target response into a message; 2 shows a newly picked target language.
 */
class ConversationResultHandler(private val fragment: ConversationFragment, private val type: Int) :
    ActivityResultCallback<ActivityResult>, Observer<Any?> {

    override fun onActivityResult(result: ActivityResult) {
        // This flag is reset for every result, cancelled ones included.
        AdState.isAppOpenAdBlocked = false
        // Only the top recognition hypothesis is used; missing data or an empty list gives null.
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled recognizer or an empty result leaves recognizedText unchanged and requests
        // no translation.
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            fragment.recognizedText = text
            fragment.speechViewModel.getFreeTranslation(text, fragment.toLongCode)
        }
    }

    override fun onChanged(value: Any?) {
        if (type == 0) {
            // Takes the first translation of the first entry. An empty response returns without
            // posting, and a value of another type throws ClassCastException.
            val translation = (value as TranslationApiRes).firstOrNull()?.translations?.firstOrNull() ?: return
            // Side 0 marks the source speaker and 1 the target, matching the isSourceLanguage flag
            // that the click listeners set before recognition.
            fragment.speechViewModel.translationResult.value = TranslationData(
                if (fragment.isSourceLanguage) 0 else 1, fragment.recognizedText, translation.text, fragment.toLongCode
            )
        } else {
            // Every type other than 0 expects a Language here, and both the title and the hint
            // show its name.
            val language = value as Language
            fragment.binding.historyTitle.text = language.langName
            fragment.binding.historyHint.text = language.langName
        }
    }
}
