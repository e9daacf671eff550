/*
 * Holds the lanvaRo screen's translation list and latest translation result as LiveData, plus the
 * application context and database that the screen's extension functions use.
 */
package lanvaro

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.data.translation_api_data.TranslationApiRes
import model.TranslationItem

class LanvaRoViewModel(application: Application): AndroidViewModel(application) {
    val context: Context = application.applicationContext
    val translationList: MutableLiveData<List<TranslationItem>> = MutableLiveData()
    val translationResult = MutableLiveData<TranslationApiRes>()
    /**
     * The database is opened on first access, so creating the view model alone does not touch it.
     */
    val database: AppDatabase by lazy {
        AppDatabase.getDatabase(application.applicationContext)
    }
}
