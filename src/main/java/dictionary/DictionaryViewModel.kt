/*
 * Exposes one LiveData, filled by fetchDictionary. The lookup runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package dictionary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TranslationRepository
import com.example.playground.myapplication.data.dictionary_data.DictionaryData
import kotlinx.coroutines.launch

class DictionaryViewModel : ViewModel() {
    val dictionaryResult = MutableLiveData<DictionaryData?>()

    // url is the whole lookup address; a failed request posts null, which hides the loading bar.
    fun fetchDictionary(url: String) {
        viewModelScope.launch {
            // Assigning value rather than calling postValue works here because viewModelScope runs
            // on the main dispatcher. Each new result replaces the previous one.
            dictionaryResult.value = try {
                TranslationRepository.getWordDefinition(url)
            } catch (e: Exception) {
                null
            }
        }
    }
}
