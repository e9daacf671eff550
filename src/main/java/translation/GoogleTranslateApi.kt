/*
 * Declares two Google translation calls and a factory that builds Retrofit clients for them. Both
 * factory methods share one OkHttpClient with 10-second timeouts. Each reads its base URL from
 * AppPreferences, falls back to a built-in default, and builds a new Retrofit instance on every
 * call.
 */
package translation


import com.example.playground.myapplication.data.google_translate.TranslationModel

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import id.AppPreferences

interface GoogleTranslateApi {
    @GET("single")
    @Headers(
        "Content-Type: application/json",
        "User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10.9; rv:25.0) Gecko/20100101 Firefox/25.0"
    )
    /**
     * Only tl and q have no defaults, so callers must pass both. Gson decodes the body into plain
     * nested lists and maps rather than a model class.
     */
    suspend fun translateSingle(
        @Query("client") client: String = "gtx",
        @Query("sl") sl: String = "auto",
        @Query("tl") tl: String,
        @Query("dt") dt: String = "t",
        @Query("q") q: String
    ): Response<List<Any>>

    /**
     * When a call leaves out key, the default is read from AppPreferences at that call; target and
     * q default to empty strings.
     */
    @POST("language/translate/v2")
    suspend fun translateV2(
        @Query("key") key: String = AppPreferences.getInstance().getString("Translation_key"),
        @Query("target") target: String = "",
        @Query("q") q: String = ""
    ): Response<TranslationModel>

    companion object TranslateServiceFactory {
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        // Retrofit rejects a base URL that does not end in a slash, so an overriding preference
        // must keep one.
        fun createFreeService(): GoogleTranslateApi =
            Retrofit.Builder()
                .baseUrl(AppPreferences.getInstance().getString("GOOGLE_FREE_BASE_URL", "https://translate.googleapis.com/translate_a/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GoogleTranslateApi::class.java)

        // Same construction as the free service; only the preference key and the default URL
        // differ.
        fun createPaidService(): GoogleTranslateApi =
            Retrofit.Builder()
                .baseUrl(AppPreferences.getInstance().getString("GOOGLE_PAID_BASE_URL", "https://translation.googleapis.com/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GoogleTranslateApi::class.java)
    }
}
