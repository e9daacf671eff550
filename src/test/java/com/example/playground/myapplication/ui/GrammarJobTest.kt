/*
 * Runs the grammar job end to end from the home screen: type a wrong sentence, check it, wait for
 * the corrected text, then copy it and open it in the translator. Along the way it checks that the
 * check button hides while a check runs. It also checks that exactly one clickable span marks the
 * wrong word in the input, and that the translator stores the sentence in the history database.
 */
package com.example.playground.myapplication.ui

import android.content.ClipboardManager
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import app.listeners2.ColoredClickableSpan
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.multiple.language.translator.dictionary.text.translation.R
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.ui.settings.ScreenSteps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class GrammarJobTest {
    @Test
    fun aCheckShowsTheCorrectionMarksTheWrongPartCopiesItAndOpensItInTheTranslator() {
        val main = StartApp.launch()
        val nav = main.findNavController(R.id.nav_host_fragment)
        main.requireViewById<View>(R.id.grammar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.grammarFragment, nav.currentDestination?.id)

        val box = main.requireViewById<EditText>(R.id.text_translations_box)
        box.setText("He go home.")
        val check = main.requireViewById<View>(R.id.btnCheckGrammar)
        check.performClick()
        // The button hides as soon as it is clicked, before any answer arrives.
        assertFalse(check.isShown)
        val deadline = System.currentTimeMillis() + 30_000
        // The result area shows only once an answer is in. The loop sleeps in real time so
        // background work can finish, idles the main looper so the posted result is applied, and
        // fails after 30 s.
        while (!main.requireViewById<View>(R.id.correctGrammarArea).isShown) {
            check(System.currentTimeMillis() < deadline) { "no grammar result" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val result = main.requireViewById<TextView>(R.id.resulText)
        assertEquals("He goes home.", result.text.toString())
        val span = (box.text as Spanned).getSpans(0, box.length(), ColoredClickableSpan::class.java).single()
        // In "He go home." the span must run from 3 to 5, which is exactly "go".
        assertEquals("go", box.text.substring(box.text.getSpanStart(span), box.text.getSpanEnd(span)))
        assertTrue(check.isShown)

        main.requireViewById<View>(R.id.copyText).performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // The copy view copies the corrected sentence, not the typed one.
        assertEquals("He goes home.", clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        // Clicking the corrected text opens the translation screen with that text already in its
        // input.
        result.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.translationFragment, nav.currentDestination?.id)
        assertEquals("He goes home.", main.requireViewById<EditText>(R.id.text_translations_box).text.toString())
        // The translation screen translates it at once and stores it in the history.
        val history = AppDatabase.getDatabase(main).historyDao()
        ScreenSteps.waitFor("a stored translation") { runBlocking { history.getAll() }.any { it.sourceText == "He goes home." } }
    }
}
