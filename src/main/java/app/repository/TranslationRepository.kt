/*
 * Singleton that sends translation and dictionary requests and keeps the latest result of each in
 * a public field. getTranslation wraps the text in a one-item request body, adds headers and calls
 * the translator service. getWordDefinition builds the dictionary Retrofit service once under a
 * lock, then looks the word up. Apart from the length check, each method returns the value it has
 * just stored.
 */
package app.repository

import android.content.Context
import android.widget.Toast
import com.example.playground.myapplication.data.dictionary_data.DictionaryData
import com.example.playground.myapplication.data.translation_api_data.TransReqBody
import com.example.playground.myapplication.data.translation_api_data.TransReqBodyItem
import com.example.playground.myapplication.data.translation_api_data.TranslationApiRes
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import translation.DictionaryApi
import translation.DictionaryServiceHolder
import translation.MicrosoftTranslatorClient
import id.AppPreferences

// Responsible for handling the data and exposing them to the application
object TranslationRepository {

    /**
     * getWordDefinition clears this before checking the response, so a failed lookup never leaves
     * an earlier word's data here.
     */
    var latestDictionary: DictionaryData? = null
    /**
     * Overwritten by each request that is sent; a text over the limit leaves it unchanged.
     */
    var latestTranslation: TranslationApiRes? = null

    suspend fun getTranslation(path: String, query: Map<String, String>, text: String, context: Context): TranslationApiRes?{

        // Texts over 1000 characters only show a toast: no request is sent, and null is returned.
        if (text.length > 1000 ){
            Toast.makeText(context, "1000 Character free character limit reached", Toast.LENGTH_SHORT).show()
            return null
        }
        else{
            // A text of exactly 1000 characters passes the check and is sent as the only item of
            // the body.
            val reqbody = TransReqBody()
            val reqbodyitem = TransReqBodyItem(text)
            reqbody.add(reqbodyitem)
            val head:MutableMap<String, String> = HashMap()
            // The key is read from preferences on every call, so a changed value applies to the
            // next request.
            head["Ocp-Apim-Subscription-Key"] = AppPreferences.getInstance().getString("RANDOM_DATA")
            head["Content-Type"] = "application/json"
            val res = MicrosoftTranslatorClient.service.translate(headers = head, apiVersion = path, queries = query, body = reqbody)
            // Retrofit's body() is null for an unsuccessful response, so a failed request also
            // stores and returns null.
            latestTranslation = res.body()
        }
        return latestTranslation
    }

    // Function to get the definition for a word
    suspend fun getWordDefinition(word: String): DictionaryData? {

        // The lock covers only building the service; the suspending lookup runs after it, as a
        // coroutine cannot suspend inside a synchronized block.
        val serviceInstance = synchronized(DictionaryServiceHolder) {
            if (DictionaryServiceHolder.service == null) {
                // The base URL preference is read only at this first build, so later changes to it
                // are not picked up.
                DictionaryServiceHolder.service = Retrofit.Builder()
                    .baseUrl(AppPreferences.getInstance().getString("DICTIONARY_BASE_URL", "https://api.dictionaryapi.dev/api/v2/")) // base client to get dictionary outputs
                    .client(DictionaryServiceHolder.httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DictionaryApi::class.java)
            }
            DictionaryServiceHolder.service
        }

        val response = serviceInstance?.lookupWord(word)

        // On a null or unsuccessful response null is returned.
        latestDictionary = null
        if (response != null) {
            if (response.isSuccessful) {
                latestDictionary = response.body()
            }
        }
        return latestDictionary
    }
}
