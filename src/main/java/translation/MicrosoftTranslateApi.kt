/*
 * Retrofit interface for one POST to translate. Headers and extra query parameters arrive as maps,
 * api-version is sent as its own query parameter, and TransReqBody is serialized as the body.
 */
package translation

import com.example.playground.myapplication.data.translation_api_data.TransReqBody
import com.example.playground.myapplication.data.translation_api_data.TranslationApiRes

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MicrosoftTranslateApi {

    @POST("translate?")
    suspend fun translate(
        @HeaderMap headers: Map<String, String>,
        @Query("api-version") apiVersion: String,
        @QueryMap queries: Map<String, String>,
        @Body body: TransReqBody
    ): Response<TranslationApiRes>
}
