/*
 * Singleton holding a MicrosoftTranslateApi that is built when the object is first used. Its base
 * URL comes from the MICROSOFT_BASE_URL preference or the default, on a client with 10-second
 * timeouts. Because service is a var, it can be replaced later.
 */
package translation


import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import id.AppPreferences

object MicrosoftTranslatorClient {
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    var service: MicrosoftTranslateApi = Retrofit.Builder()
        .baseUrl(AppPreferences.getInstance().getString("MICROSOFT_BASE_URL", "https://api.cognitive.microsofttranslator.com/"))
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MicrosoftTranslateApi::class.java)
}
