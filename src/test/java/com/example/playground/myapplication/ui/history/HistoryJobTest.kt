/*
 * Walks history through the real screens. Two sentences are translated from home, and each is
 * waited for in the database. The side menu then opens the history list, which must show the
 * Spanish texts with the newest first. Deleting the first row removes the newer sentence. Delete
 * all, once confirmed, empties both the table and the adapter and shows the empty view.
 */
package com.example.playground.myapplication.ui.history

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
class HistoryJobTest {
    @Test
    fun twoTranslationsAreListedNewestFirstThenOneAndAllAreDeleted() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao()
        ScreenSteps.start()
        runBlocking { dao.nukeTable() } // after the start: the database outlives earlier tests' work in this JVM
        // Two translations through the home screen's typing area and the translation screen.
        ScreenSteps.translateFromHome(listOf("The house is big.", "The dog is small.")) { _, text ->
            ScreenSteps.waitFor("a stored translation of $text") { runBlocking { dao.getAll() }.any { it.sourceText == text } }
        }
        ScreenSteps.click(R.id.side_menu)
        ScreenSteps.click(R.id.history)
        val list = ScreenSteps.resumed!!.requireViewById<RecyclerView>(R.id.historyRv)
        ScreenSteps.waitFor("two rows") { list.childCount == 2 }
        // Two entries are fewer than the first ad row's position (3), so no ad row is among them.
        assertEquals(listOf("El perro es pequeño.", "La casa es grande."),
            (0 until 2).map { list.getChildAt(it).requireViewById<TextView>(R.id.tar_item_text).text.toString() })

        // Row 0 is the newest entry, "The dog is small.", so only the house sentence should
        // remain.
        list.getChildAt(0).requireViewById<View>(R.id.delete_item).performClick()
        // The row is removed only after the confirmation is answered with true.
        ScreenSteps.answer(true)
        ScreenSteps.waitFor("one row") { list.childCount == 1 }
        assertEquals(listOf("The house is big."), runBlocking { dao.getAll() }.map { it.sourceText })

        ScreenSteps.click(R.id.delete_All)
        ScreenSteps.answer(true)
        ScreenSteps.waitFor("an empty table") { runBlocking { dao.getAll() }.isEmpty() }
        // Once the table is empty, the adapter must hold no items and the empty view must be
        // shown.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(ScreenSteps.resumed!!.requireViewById<View>(R.id.empty).isShown)
    }
}
