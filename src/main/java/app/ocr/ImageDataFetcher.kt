/*
 * Sends one text-detection request and publishes the outcome through the view model's
 * textDetection LiveData. Observers first get Loading. They then get Success with the response
 * body, or Error for an unsuccessful response or any thrown non-cancellation exception. The key
 * sent with the request is read from AppPreferences.
 */
package app.ocr

import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.VisionReqBody
import com.example.playground.myapplication.ui.img_result.ResultViewModel
import kotlinx.coroutines.CancellationException
import resource.TranslationResource
import id.AppPreferences

class ImageDataFetcher(
    private val viewModel: ResultViewModel,
    private val body: VisionReqBody
) {
    suspend operator fun invoke(){
        // postValue lets this run off the main thread; states posted in quick succession may reach
        // observers only as the latest one.
        viewModel.textDetection.postValue(TranslationResource.Loading())
        try {
            val visionAPi = viewModel.visionApi
            val visionAPIKey = AppPreferences.getInstance().getString(
                "VISION_API_KEY", AppPreferences.getInstance().getString("VISION_API_KEY"))

            val response = visionAPi.annotateImage(
                visionAPIKey, body)

            // A status outside the success range gives a fixed Error message, not the server's
            // error body.
            if(response.isSuccessful) {
                viewModel.textDetection.postValue(TranslationResource.Success(response.body()))
            } else {
                viewModel.textDetection.postValue(TranslationResource.Error("An error occured"))
            }
        } catch (e: CancellationException) {
            // A cancelled scope posts nothing more.
            throw e
        } catch (e: Exception) {
            // Every other Exception ends in an Error state, so observers never remain in Loading.
            viewModel.textDetection.postValue(TranslationResource.Error(e.toString()))
        }
    }
}
