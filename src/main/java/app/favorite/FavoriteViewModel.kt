/*
 * Loads, deletes and clears favourites through the app database's favourite DAO, publishing the
 * loaded list in LiveData.
 */
package app.favorite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import entity.FavoriteItem
import com.example.playground.myapplication.data.database.AppDatabase
import kotlinx.coroutines.launch

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {
    val favorites = MutableLiveData<List<FavoriteItem>>()
    val database by lazy { AppDatabase.getDatabase(application.applicationContext) }

    suspend fun loadFavorites() {
        // Setting value directly needs the main thread, so the caller's coroutine must run there.
        favorites.value = database.favoriteDao().getAll()
    }

    suspend fun deleteFavorite(item: FavoriteItem) {
        database.favoriteDao().delete(item)
    }

    fun nukeTable() {
        // Returns before the delete finishes; the work is cancelled if the view model is cleared.
        viewModelScope.launch { database.favoriteDao().nukeTable() }
    }
}
