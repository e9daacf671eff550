/*
 * Runs translation requests for the conversation screen in viewModelScope and publishes their
 * progress through uiState. getFreeTranslation tries the free service first. If that response is
 * unsuccessful or the call throws, it falls back to makePremiumRequest on the paid service. The
 * paid path posts Loading, then Success with the response body or Error with a message.
 * translationResult is filled by ConversationObserver, and apiTranslationResult is not set in this
 * class.
 */
package app.conversation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.playground.myapplication.data.translation_api_data.TranslationApiRes
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.TranslationData
import resource.TranslationResource
import translation.GoogleTranslateApi

class ConversationViewModel(application: Application) : AndroidViewModel(application) {

    val apiTranslationResult = MutableLiveData<TranslationApiRes>()
    val translationResult = MutableLiveData<TranslationData>()

    val freeRepository = GoogleTranslateApi.TranslateServiceFactory.createFreeService()

    val paidRepository = GoogleTranslateApi.TranslateServiceFactory.createPaidService()

    val uiState = MutableLiveData<TranslationResource<Any?>>()

    /**
     * Returns the launched Job so the caller can cancel it, and a null targetCode is sent as an
     * empty string. Unlike the paid path, the free path posts no Loading state first.
     */
    fun getFreeTranslation(text: String, targetCode: String?): Job {
        return viewModelScope.launch {
           try {
               val response = freeRepository.translateSingle(tl = targetCode.orEmpty(), q = text)
               if (response.isSuccessful) {
                   // The body may be null, and ConversationObserver posts no result for a null
                   // payload.
                   uiState.value = TranslationResource.Success(response.body())
                   Firebase.analytics.logEvent("FREE_TRANSLATION") { }
               } else {
                   makePremiumRequest(targetCode, text)
               }
           } catch (e : Exception){
               makePremiumRequest(targetCode, text)
           }
        }
    }

    /**
     * This launches its own coroutine in viewModelScope, so on the fallback path the Job from
     * getFreeTranslation can finish before this one. Cancelling that Job does not stop this
     * request.
     */
    private fun makePremiumRequest(targetCode: String?, text: String): Job {
        return viewModelScope.launch {
            uiState.value = TranslationResource.Loading()
            try {
                Firebase.analytics.logEvent("PAID_TRANSLATION") { }
                val response = paidRepository.translateV2(
                    target = targetCode.orEmpty(),
                    q = text
                )
                if (response.isSuccessful) {
                    uiState.value = TranslationResource.Success(response.body())
                } else {
                    uiState.value = TranslationResource.Error(response.errorBody().toString())
                }

            } catch (e: Exception) {
                uiState.value = TranslationResource.Error(e.toString())
            }
        }
    }
}
