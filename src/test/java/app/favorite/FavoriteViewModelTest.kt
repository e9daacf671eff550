/*
 * Checks the favorites round trip through FavoriteViewModel against its real database. A row
 * inserted through the DAO shows up after loadFavorites, and after deleteFavorite a second load
 * posts an empty list.
 */
package app.favorite

import android.app.Application
import entity.FavoriteItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteViewModelTest {
    @Test
    fun savedFavouriteIsListedAndDeletedFromTheList() = runBlocking {
        val viewModel = FavoriteViewModel(RuntimeEnvironment.getApplication())
        viewModel.database.favoriteDao().nukeTable() // the database outlives earlier tests in this JVM
        viewModel.database.favoriteDao().insert(FavoriteItem("house", "casa", "en", "es"))

        viewModel.loadFavorites()
        // single() fails unless exactly one favorite was loaded, which is why the table is emptied
        // first.
        val saved = viewModel.favorites.value!!.single()
        assertEquals("casa", saved.targetText)

        viewModel.deleteFavorite(saved)
        viewModel.loadFavorites()
        assertEquals(0, viewModel.favorites.value!!.size)
    }
}
