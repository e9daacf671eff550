/*
 * Gives the history screen access to its stored items, opening the database lazily on first use.
 * Each method launches one DAO call in viewModelScope, so it returns before the work finishes and
 * the work is cancelled when the ViewModel is cleared.
 */
package app.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.playground.myapplication.data.database.AppDatabase
import entity.HistoryItem
import kotlinx.coroutines.launch

class HistoryViewModel(application: Application) : AndroidViewModel(application) {
    val historyItems = MutableLiveData<List<HistoryItem>>()

    // To hold the reference to the database instance
    val database by lazy { AppDatabase.getDatabase(application.applicationContext) }

    fun getAllHistoryItems() {
        viewModelScope.launch {
            // Loaded items reach observers only through historyItems; viewModelScope runs on the
            // main dispatcher, which setting value requires.
            historyItems.value = database.historyDao().getAll()
        }
    }

    fun deleteHistory(item: HistoryItem) {
        viewModelScope.launch {
            database.historyDao().delete(item)
        }
    }

    fun nukeTable() {
        viewModelScope.launch {
            database.historyDao().nukeTable()
        }
    }
}
