package app.listeners2

import android.util.Log
import androidx.activity.l_2
import com.example.playground.myapplication.data.grammar.GrammaerResponse
import fc.h_2
import java.io.IOException
import java.nio.charset.Charset
import net.jalvovia.b0_2
import net.jalvovia.d0_2
import net.jalvovia.d_2
import net.jalvovia.e_2
import net.jalvovia.v_2
import net.jalvovia.x_2
import net.jalvovia.z_2

/**
 * The result is never returned; it reaches the caller only through viewModel.result.
 */
class CheckGrammarContinuation(private val text: String, private val viewModel: GrammarViewModel) {
    fun run() {
        Log.e("REPONSE", "checkGrammar:$text " )
        val client = x_2()
        var mediaType = v_2.a_2.b("application/x-www-form-urlencoded")
        // Encode the text with the media type's charset, falling back to UTF-8
        var charset: Charset = Charsets.UTF_8
        if (mediaType != null) {
            val declaredCharset = mediaType.a(null)
            if (declaredCharset == null) {
                // The content type now names UTF-8, which matches the bytes produced by
                // toByteArray below.
                mediaType = v_2.a_2.b("$mediaType; charset=utf-8")
            } else {
                charset = declaredCharset
            }
        }
        val bytes = text.toByteArray(charset)
        ye.c_2.c(bytes.size.toLong(), 0L, bytes.size.toLong())
        val body = b0_2(bytes, mediaType, bytes.size, 0)
        val requestBuilder = z_2.a_2()
        requestBuilder.i(l_2.k().getString("GRAMMAR_BASE_URL", "https://grammarbot.p.rapidapi.com/") + "check")
        requestBuilder.f("POST", body)
        requestBuilder.a("content-type", "application/x-www-form-urlencoded")
        requestBuilder.a("x-rapidapi-host", "grammarbot.p.rapidapi.com")
        // The key is read on every run, not cached in this class.
        requestBuilder.a("x-rapidapi-key", (l_2.k() as id.b_2).e("RANDOM_STRING"))
        val request = requestBuilder.b()

        val call = client.a(request)
        call.h0(CheckGrammarCallback(viewModel))
    }

    class CheckGrammarCallback(private val viewModel: GrammarViewModel) : e_2 {
        override fun b(call: d_2, response: d0_2) {
            Log.e("REPONSE", "onResponse: " )
            val gson = h_2()
            val responseBody = response.h
            var responseString: String? = null
            // A missing body leaves responseString null, and that null is still passed to the JSON
            // parser.
            if (responseBody != null) {
                // Read the body as text using its declared charset, UTF-8 otherwise
                responseString = responseBody.h().use { source ->
                    val contentType = responseBody.f()
                    val bodyCharset = contentType?.a(Charsets.UTF_8) ?: Charsets.UTF_8
                    source.T(ye.c_2.s(source, bodyCharset))
                }
            }
            val jsonObject = gson.b(responseString, GrammaerResponse::class.java)
            // postValue may be called from any thread; if several posts come quickly, observers
            // may see only the latest.
            viewModel.result.postValue(jsonObject)
        }

        /**
         * A failure is only logged; result gets no new value, so observers are not told.
         */
        override fun e(call: d_2, t: IOException) {
            // Log the API call failure
            Log.e("REPONSE", "failed:$t " )
        }
    }
}
