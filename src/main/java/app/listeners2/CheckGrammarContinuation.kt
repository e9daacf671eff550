/*
 * Sends text to a grammar-check endpoint and delivers the parsed reply to a view model. run builds
 * an OkHttp POST whose form-encoded body is the text as given, takes the base URL and header
 * values from AppPreferences, and enqueues the call. The nested callback runs on an OkHttp
 * background thread, so it hands results over with postValue. Observers of result receive either
 * the Gson-parsed response or null.
 */
package app.listeners2

import android.util.Log
import com.example.playground.myapplication.data.grammar.GrammaerResponse
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import id.AppPreferences

class CheckGrammarContinuation(private val text: String, private val viewModel: GrammarViewModel) {
    fun run() {
        Log.e("REPONSE", "checkGrammar:$text " )
        val client = OkHttpClient()
        // toRequestBody adds "charset=utf-8" to a media type that names none and encodes in UTF-8.
        val body = text.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        val requestBuilder = Request.Builder()
        // "check" is appended with no separator, so a stored base URL must end with a slash.
        requestBuilder.url(AppPreferences.getInstance().getString("GRAMMAR_BASE_URL", "https://grammarbot.p.rapidapi.com/") + "check")
        requestBuilder.method("POST", body)
        requestBuilder.addHeader("content-type", "application/x-www-form-urlencoded")
        requestBuilder.addHeader("x-rapidapi-host", "grammarbot.p.rapidapi.com")
        requestBuilder.addHeader("x-rapidapi-key", AppPreferences.getInstance().getString("RANDOM_STRING"))
        val request = requestBuilder.build()

        val call = client.newCall(request)
        call.enqueue(CheckGrammarCallback(viewModel))
    }

    class CheckGrammarCallback(private val viewModel: GrammarViewModel) : Callback {
        override fun onResponse(call: Call, response: Response) {
            Log.e("REPONSE", "onResponse: " )
            val gson = Gson()
            // string() reads the body with its declared charset, UTF-8 otherwise.
            val responseString: String? = response.body?.string()
            // onResponse also runs for non-2xx replies, and their body is parsed the same way; a
            // null or empty body string makes Gson return null, so result can get null here too.
            val jsonObject = gson.fromJson(responseString, GrammaerResponse::class.java)
            viewModel.result.postValue(jsonObject)
        }

        /**
         * A failure posts null, which the observer shows as a connection error.
         */
        override fun onFailure(call: Call, t: IOException) {
            // Log the API call failure
            Log.e("REPONSE", "failed:$t " )
            viewModel.result.postValue(null)
        }
    }
}
