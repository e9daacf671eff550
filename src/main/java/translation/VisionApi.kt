/*
 * Declares one Vision image-annotation call and a factory for its Retrofit client. annotateImage
 * posts a VisionReqBody as JSON, sends the API key as a query parameter and decodes the result as
 * a TextDetectionResponse.
 */
package translation


import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.VisionReqBody
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response.TextDetectionResponse

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import id.AppPreferences

interface VisionApi {
    @Headers("Content-Type: application/json")
    @POST("./images:annotate")
    suspend fun annotateImage(
        @Query("key") apiKey: String,
        @Body request: VisionReqBody
    ): Response<TextDetectionResponse>

    companion object VisionApiFactory {
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        // Builds a new Retrofit instance on each call over the shared client. It takes the base
        // URL from VISION_BASE_URL, or the default when that preference is not set.
        fun createService(): VisionApi =
            Retrofit.Builder()
                .baseUrl(AppPreferences.getInstance().getString("VISION_BASE_URL", "https://vision.googleapis.com/v1/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VisionApi::class.java)
    }
}
