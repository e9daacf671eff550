package com.example.playground.myapplication.ui.favorite

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.ui.settings.ScreenSteps
import com.multiple.language.translator.dictionary.text.translation.R
import entity.FavoriteItem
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
        runBlocking {
            dao.nukeTable()
            dao.insert(FavoriteItem("The house is big.", "La casa es grande.", "en", "es"))
            dao.insert(FavoriteItem("Good morning.", "Buenos días.", "en", "es"))
        }
        ScreenSteps.start()
        ScreenSteps.click(R.id.side_menu)
        ScreenSteps.click(R.id.favorite)
        val list = ScreenSteps.resumed!!.requireViewById<RecyclerView>(R.id.favoriteRv)
        ScreenSteps.waitFor("two rows") { list.childCount == 2 }
        assertEquals(listOf("Good morning.", "The house is big."),
            (0 until 2).map { list.getChildAt(it).requireViewById<TextView>(R.id.src_item_text).text.toString() })

        list.getChildAt(1).requireViewById<View>(R.id.delete_item).performClick()
        ScreenSteps.answer(true)
        ScreenSteps.waitFor("one row") { list.childCount == 1 }
        assertEquals(listOf("Good morning."), runBlocking { dao.getAll() }.map { it.sourceText })

        ScreenSteps.click(R.id.delete_All)
        ScreenSteps.answer(true)
        ScreenSteps.waitFor("an empty table") { runBlocking { dao.getAll() }.isEmpty() }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(ScreenSteps.resumed!!.requireViewById<View>(R.id.empty).isShown)
    }
}
