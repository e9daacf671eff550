/*
 * Holds result-screen state: recognition results in textDetection, the translated string in
 * translatedResult, and two flags. translate runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared and assigns LiveData on the main thread. Both services are created lazily
 * on first use.
 */
package com.example.playground.myapplication.ui.img_result

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.TranslationResource
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response.TextDetectionResponse
import kotlinx.coroutines.launch
import translation.GoogleTranslateApi
import translation.VisionApi

/** Text recognition of the picture (Cloud Vision) and translation of the recognised text. */
class ResultViewModel : ViewModel() {
    var isFinished = false
    var isNavigating = false
    val textDetection = MutableLiveData<TranslationResource<TextDetectionResponse>>()
    val translatedResult = MutableLiveData<String>()
    val visionApi: VisionApi by lazy { VisionApi.createService() }
    private val translateApi by lazy { GoogleTranslateApi.createFreeService() }

    fun translate(code: String, text: String) {
        viewModelScope.launch {
            try {
                val response = translateApi.translateSingle(tl = code, q = text)
                // The body must be a nested list whose first element lists sentences. Any other
                // shape, or a null body, ends the coroutine without posting anything.
                val sentences = response.body()?.firstOrNull() as? List<*> ?: return@launch
                // Each sentence's first element is its translated piece, and the pieces are joined
                // with no separator; for example, [["Hola ",…],["mundo",…]] gives "Hola mundo". A
                // malformed sentence throws, and the catch only logs it.
                translatedResult.value = sentences.joinToString("") { (it as List<*>)[0].toString() }
            } catch (e: Exception) {
                Log.e("TRANSLATE", "translate: $e")
            }
        }
    }
}
