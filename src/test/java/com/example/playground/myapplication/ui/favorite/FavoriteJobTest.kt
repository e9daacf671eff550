/*
 * Walks the favourites feature through the real screens. Two sentences are translated from home
 * and saved with the favourite button. The side menu then opens the favourites list, one row is
 * deleted and then all rows. ScreenSteps carries the shared flow, and resumed gives the activity
 * in front. The DAO is read directly so that each step is confirmed in the database as well as on
 * screen.
 */
package com.example.playground.myapplication.ui.favorite

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.ui.settings.ScreenSteps
import com.multiple.language.translator.dictionary.text.translation.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class FavoriteJobTest {
    @Test
    fun twoFavouritesAreListedThenOneAndAllAreDeleted() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).favoriteDao()
        ScreenSteps.start()
        runBlocking { dao.nukeTable() } // after the start: the database outlives earlier tests' work in this JVM
        // Two translations saved with the translation screen's favourite button.
        val translations = mapOf("The house is big." to "La casa es grande.", "The dog is small." to "El perro es pequeño.")
        // For each sentence, the callback waits for the expected Spanish text before pressing
        // favourite, so the saved item already holds its translation.
        ScreenSteps.translateFromHome(translations.keys.toList()) { translation, text ->
            ScreenSteps.waitFor("the translation of $text") { translation.binding.translatedText.text.toString() == translations[text] }
            translation.binding.favoriteText.performClick()
            // The save is confirmed in the database before the next sentence starts.
            ScreenSteps.waitFor("a favourite of $text") { runBlocking { dao.getAll() }.any { it.sourceText == text } }
        }
        ScreenSteps.click(R.id.side_menu)
        ScreenSteps.click(R.id.favorite)
        val list = ScreenSteps.resumed!!.requireViewById<RecyclerView>(R.id.favoriteRv)
        // childCount counts laid-out rows, which matches the item count for a list this short.
        ScreenSteps.waitFor("two rows") { list.childCount == 2 }
        // The dog sentence was saved second yet comes first, so the list shows the newest first.
        assertEquals(listOf("The dog is small.", "The house is big."),
            (0 until 2).map { list.getChildAt(it).requireViewById<TextView>(R.id.src_item_text).text.toString() })

        // Row 1 is the older house sentence, so only the dog sentence should remain.
        list.getChildAt(1).requireViewById<View>(R.id.delete_item).performClick()
        // The row is removed only after the confirmation is answered with true.
        ScreenSteps.answer(true)
        ScreenSteps.waitFor("one row") { list.childCount == 1 }
        assertEquals(listOf("The dog is small."), runBlocking { dao.getAll() }.map { it.sourceText })

        ScreenSteps.click(R.id.delete_All)
        ScreenSteps.answer(true)
        ScreenSteps.waitFor("an empty table") { runBlocking { dao.getAll() }.isEmpty() }
        assertEquals(0, list.adapter!!.itemCount)
        // With no favourites left, the empty view is shown.
        assertTrue(ScreenSteps.resumed!!.requireViewById<View>(R.id.empty).isShown)
    }
}
