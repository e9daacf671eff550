/*
 * Holds the latest grammar-check result as LiveData; CheckGrammarCallback fills it through
 * postValue, with null when the request fails.
 */
package app.listeners2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.playground.myapplication.data.grammar.GrammaerResponse

class GrammarViewModel(application: Application) : AndroidViewModel(application) {
    val result = MutableLiveData<GrammaerResponse>()



}
