/*
 * Keeps a shared OkHttpClient with 10-second timeouts and a DictionaryApi slot that stays null
 * until a caller assigns it.
 */
package translation

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

object DictionaryServiceHolder {
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    var service: DictionaryApi? = null
}
