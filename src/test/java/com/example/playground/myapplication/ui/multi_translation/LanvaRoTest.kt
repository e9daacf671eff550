/*
 * Exercises the multi-language screen: choosing target languages as chips, the input length limit,
 * translating into each chosen language, saving a favourite and clearing. It reaches the screen
 * from the home tile, adds languages through the picker helper shared with the language picker
 * test, and polls a real-time deadline while idling the looper, because results arrive from
 * background work. A second test feeds languages straight to the screen's callback to check the
 * cap of five.
 */
package com.example.playground.myapplication.ui.multi_translation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ContextualCallback
import com.example.playground.myapplication.MainActivity
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.ui.languages.LanguagePickerTest.Companion.pick
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.multiple.language.translator.dictionary.text.translation.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class LanvaRoTest {
    @Test
    fun chipsChosenInThePickerGiveOneRowPerLanguage() {
        val main = StartApp.launch()
        runBlocking { AppDatabase.getDatabase(main).favoriteDao().nukeTable() } // the database outlives earlier tests in this JVM
        main.requireViewById<View>(R.id.multi_translate).performClick()
        // Idling 100 ms of looper time runs both the posted navigation and any short delayed tasks
        // queued by the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.lanvaRoFragment, nav.currentDestination?.id)
        // Each pass opens the picker and picks the language matching the query. Chip order
        // therefore follows pick order, which the chip list assertion depends on.
        for (query in listOf("spanish", "portug")) {
            main.requireViewById<View>(R.id.add_btn).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            pick(main, query)
        }
        assertEquals(R.id.lanvaRoFragment, nav.currentDestination?.id)
        val chips = main.requireViewById<ChipGroup>(R.id.chipGroup)
        assertEquals(listOf("Spanish", "Portuguese"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // The picker closed without a pick: the screen's new view gets the last pick again, and adds nothing.
        main.requireViewById<View>(R.id.add_btn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        main.requireViewById<View>(R.id.closeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(R.id.lanvaRoFragment, nav.currentDestination?.id)
        assertEquals(2, main.requireViewById<ChipGroup>(R.id.chipGroup).childCount)

        val input = main.requireViewById<EditText>(R.id.text_translations_box)
        val rows = main.requireViewById<RecyclerView>(R.id.multiTransRv)
        // 1001 characters is one over the 1000-character limit named in the toast, so the request
        // is refused before anything is translated.
        input.setText("a".repeat(1001))
        main.requireViewById<View>(R.id.btnTranslate).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(ShadowToast.showedToast("1000 Character free character limit reached"))
        // No row appears, which confirms the refused request produced no results.
        assertEquals(0, rows.adapter!!.itemCount)

        input.setText("The house is big.")
        main.requireViewById<View>(R.id.btnTranslate).performClick()
        // A single 60 s deadline, measured in nanoseconds, is shared by this wait and the
        // favourite wait further down.
        val deadline = System.nanoTime() + 60_000_000_000L
        // Two rows are expected, one per chosen language: Spanish and Portuguese.
        while (rows.adapter!!.itemCount < 2) {
            check(System.nanoTime() < deadline) { "No rows came back" }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // The texts are read from laid-out child views, not from the adapter. The extra idle gives
        // the RecyclerView time to bind and lay out both rows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tar_item_text)!!.text.toString() }
        println("LanvaRo rows for \"The house is big.\" to es,pt: $texts")
        assertEquals(listOf("La casa es grande.", "A casa é grande."), texts)

        // Row 0 is the Spanish one. The favourite must store the typed source text, that row's
        // translation and the code "es".
        rows.getChildAt(0).findViewById<View>(R.id.favoriteText)!!.performClick()
        val dao = AppDatabase.getDatabase(main).favoriteDao()
        while (runBlocking { dao.getAll() }.isEmpty()) {
            check(System.nanoTime() < deadline) { "No favourite was stored" }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // single() fails on more than one stored favourite. That assertion only holds because the
        // table was emptied at the start of the test.
        val favourite = runBlocking { dao.getAll() }.single()
        assertEquals(listOf("The house is big.", "La casa es grande.", "es"), listOf(favourite.sourceText, favourite.targetText, favourite.targetLanguage))

        // Clearing empties both the result list and the input box.
        main.requireViewById<View>(R.id.clear_text).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(0, rows.adapter!!.itemCount)
        assertEquals("", input.text.toString())
    }

    @Test
    fun aSixthLanguageIsRefusedWithAToast() {
        // The activity is built directly and the screen is opened through the nav controller,
        // skipping the home tile.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.lanvaRoFragment)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LanvaRoFragment
        // Six languages are fed one by one, each with its code used for both constructor fields.
        // The sixth is refused.
        for (code in listOf("es", "pt", "fr", "de", "it", "nl")) ContextualCallback(fragment, 6).onChanged(Language(code, code))
        assertEquals(5, fragment.binding.chipGroup.childCount)
        // Exactly the first five codes stay, in the order given, and the sixth leaves no chip.
        assertEquals(listOf("es", "pt", "fr", "de", "it"), fragment.langCodes)
        assertEquals("Maximum language limit is 5", ShadowToast.getTextOfLatestToast())
    }
}
