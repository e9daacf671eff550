/*
 * Calls the history and favourite delete callbacks directly on fragments opened through
 * MainActivity's navigation, after seeding each table. open navigates to a screen, runs posted
 * work and returns the nav host's first child fragment, cast to the type the caller names. Each
 * callback is invoked with false and then true. False must leave the list and the table alone.
 * True must remove the row at the given index, or everything, from both the adapter's items and
 * the DAO, and switch the screen's buttons to suit the shorter or empty list. Each test clears its
 * table first because the database instance is shared.
 */
package com.example.playground.myapplication.ui.history

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.favorite.DeleteCallback
import app.history.HistoryClearCallback
import com.example.playground.myapplication.MainActivity
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.ui.favorite.FavoriteDeleteHandler
import com.example.playground.myapplication.ui.favorite.FavoriteFragment
import com.example.playground.myapplication.ui.settings.ScreenSteps
import com.multiple.language.translator.dictionary.text.translation.R
import entity.FavoriteItem
import entity.HistoryItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The list screens' delete answers: no keeps everything, yes removes the row at its list index. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class DeleteHandlersTest {
    /**
     * One database instance per test, taken from the Robolectric application.
     */
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * The cast is unchecked, so naming the wrong fragment type fails only where the result is
     * used.
     */
    private fun <F> open(screen: Int): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findNavController(R.id.nav_host_fragment).navigate(screen)
        ScreenSteps.idle()
        @Suppress("UNCHECKED_CAST")
        return (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments[0] as F
    }

    @Test
    fun historyRowAndClearAnswers() {
        runBlocking {
            db.historyDao().nukeTable()
            // Inserted in the order a to d; each item's translation is its source text in upper
            // case.
            for (word in listOf("a", "b", "c", "d")) db.historyDao().insert(HistoryItem(word, word.uppercase(), "en", "es"))
        }
        val fragment = open<HistoryFragment>(R.id.historyFragment)
        val items = fragment.adapter.items
        // Four stored items plus one ad row make five entries in the adapter.
        ScreenSteps.waitFor("the rows") { items.size == 5 }
        // Newest first, with the ad row at index 3 shifting the oldest entry to index 4.
        assertEquals(listOf("d", "c", "b", "ad", "a"), items.map { (it as? HistoryItem)?.sourceText ?: it })

        // Index 4 is the oldest entry, "a", one past the ad row at 3. The false answer must change
        // nothing, and the true answer deletes it.
        HistoryDeleteHandler(fragment, items, 4)(false)
        HistoryDeleteHandler(fragment, items, 4)(true)
        ScreenSteps.waitFor("the delete") { runBlocking { db.historyDao().getAll() }.size == 3 }
        // The ad row stays in items; only the stored row is gone.
        assertEquals(listOf("d", "c", "b", "ad"), items.map { (it as? HistoryItem)?.sourceText ?: it })
        assertEquals(listOf("d", "c", "b"), runBlocking { db.historyDao().getAll() }.map { it.sourceText })

        // The clear callback with false keeps all four entries, ad row included.
        HistoryClearCallback(fragment, items)(false)
        assertEquals(4, items.size)
        HistoryClearCallback(fragment, items)(true)
        ScreenSteps.waitFor("the clear") { runBlocking { db.historyDao().getAll() }.isEmpty() }
        assertTrue(items.isEmpty())
        // After a clear, the clear button is visible and the delete button hidden.
        assertEquals(View.VISIBLE, fragment.binding.clearButton.visibility)
        assertEquals(View.GONE, fragment.binding.deleteButton.visibility)
    }

    @Test
    fun favouriteRowAndClearAnswers() {
        runBlocking {
            db.favoriteDao().nukeTable()
            for (word in listOf("a", "b")) db.favoriteDao().insert(FavoriteItem(word, word.uppercase(), "en", "es"))
        }
        val fragment = open<FavoriteFragment>(R.id.favoriteFragment)
        val items = fragment.adapter.items
        ScreenSteps.waitFor("the rows") { items.size == 2 }

        // The clear callback and the row handler, both answered false, must leave the two rows in
        // place.
        DeleteCallback(fragment, items)(false)
        FavoriteDeleteHandler(fragment, items, 1)(false)
        assertEquals(2, items.size)
        // Index 1 holds "a", since the list is newest first, so "b" is left as the only stored
        // item.
        FavoriteDeleteHandler(fragment, items, 1)(true)
        ScreenSteps.waitFor("the delete") { runBlocking { db.favoriteDao().getAll() }.size == 1 }
        assertEquals(listOf("b"), runBlocking { db.favoriteDao().getAll() }.map { it.sourceText })
        // With one row left, the more button stays visible.
        assertEquals(View.VISIBLE, fragment.binding.moreButton.visibility)

        // Index 0 is now the last row. Removing it empties the list, which shows the add button
        // and hides the more button.
        FavoriteDeleteHandler(fragment, items, 0)(true)
        ScreenSteps.waitFor("the last delete") { runBlocking { db.favoriteDao().getAll() }.isEmpty() }
        assertTrue(items.isEmpty())
        assertEquals(View.VISIBLE, fragment.binding.addButton.visibility)
        assertEquals(View.GONE, fragment.binding.moreButton.visibility)
    }
}
