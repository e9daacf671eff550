/*
 * Handles LiveData values for the conversation screen, and callbackType picks which kind of value
 * each instance expects. With type 0, each value is read as a TranslationResource. On success it
 * shows the empty layout, hides the mic button and the native ad card, and takes the translated
 * text from either a nested list or a TranslationModel. It then writes a TranslationData into the
 * fragment's speechViewModel.translationResult. An error shows a short connectivity toast, and any
 * other state is ignored. With any other type, each value is read as a Language and its name is
 * shown in the empty-layout text and hint.
 */
package app.conversation

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.data.google_translate.Translation
import com.example.playground.myapplication.data.google_translate.TranslationModel
import com.example.playground.myapplication.ui.conversation.ConversationFragment
import com.google.android.material.card.MaterialCardView
import com.multiple.language.translator.dictionary.text.translation.R
import state.AdState
import app.model.TranslationData
import resource.TranslationResource
import id.AppPreferences

/**
 * If a value does not match the type that callbackType selects, the cast in onChanged throws
 * ClassCastException.
 */
class ConversationObserver(private val fragment: ConversationFragment,private val callbackType: Int) : Observer<Any?> {

    private fun onTranslationResult(resource: TranslationResource<*>?) {
        when (resource) {
            is TranslationResource.Success<*> -> handleSuccess(resource)
            is TranslationResource.Error<*> -> handleError(resource)
            else -> {}
        }
    }

    private fun handleSuccess(successResource: TranslationResource.Success<*>) {
        AdState.isAppOpenAdBlocked = false
        fragment.binding.emptyLayout.visibility = View.VISIBLE
        fragment.binding.micButton.visibility = View.GONE
        (fragment.binding.included.nativeAdParent as MaterialCardView).visibility = View.GONE
        val translatedData = successResource.data

        // A payload that is neither a List nor a TranslationModel, null included, posts no result,
        // but the view changes above have already happened.
        when (translatedData) {
            is List<*> -> handleFreeTranslationData( translatedData)
            is TranslationModel -> handlePaidTranslationData(translatedData)
        }
    }

    private fun handleFreeTranslationData(freeData: List<*>) {
        // The free payload is expected as a list whose first element is a list of segments, each
        // segment a list that starts with its translated string; for example [[["Hola
        // ",...],["mundo",...]]] joins to "Hola mundo".
        val inner = freeData[0] as List<*>

        val innerList = inner.joinToString("") { element ->
            val siExtracted = (element as List<*>)[0] as String
            "$siExtracted"
        }

        // The first TranslationData field is 0 while the fragment is on its source-language side
        // and 1 otherwise; recognizedText and toLongCode are passed through unchanged.
        if (fragment.isSourceLanguage) {
            fragment.speechViewModel.translationResult.value = TranslationData(0, fragment.recognizedText, innerList, fragment.toLongCode)
        } else {
            fragment.speechViewModel.translationResult.value = TranslationData(1, fragment.recognizedText, innerList, fragment.toLongCode)
        }

        Log.d("API_RESP", "onCreateView:Free ")
    }

    private fun handlePaidTranslationData(paidData: TranslationModel) {
        // Only the first entry of data.translations is read.
        val translations = paidData.data.translations[0] as Translation
        val tText = translations.translatedText
        if (fragment.isSourceLanguage) {
            fragment.speechViewModel.translationResult.value = TranslationData(0, fragment.recognizedText, tText, fragment.toLongCode)
        } else {
            fragment.speechViewModel.translationResult.value = TranslationData(1, fragment.recognizedText, tText, fragment.toLongCode)
        }
    }

    private fun handleError(errorResource: TranslationResource<*>) {
        Toast.makeText(fragment.requireContext(),fragment.getString(R.string.check_internet),Toast.LENGTH_SHORT).show()
    }

    override fun onChanged(t: Any?) {
       when (callbackType) {
           0 -> {
               // A null value reaches onTranslationResult, where the else branch ignores it.
               val it = t as TranslationResource<*>?
               onTranslationResult(it)
           }else -> {
                val languageModel = t as Language
                fragment.binding.emptyText.text = languageModel.langName
                fragment.binding.emptyHint.text = languageModel.langName

            AppPreferences.getInstance().getString("SRC_CODE", "en")
            }
       }

    }
}
