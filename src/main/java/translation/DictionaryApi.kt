/*
 * Retrofit interface with one GET to a caller-supplied URL that parses the response into
 * DictionaryData.
 */
package translation

import com.example.playground.myapplication.data.dictionary_data.DictionaryData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DictionaryApi {
    @GET
    suspend fun lookupWord(@Url word: String): Response<DictionaryData>
}
