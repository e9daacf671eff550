/*
 * Feeds GrammarFragment's view model a hand-made grammar answer and checks, without any network,
 * how the fragment rewrites the text and marks it. The fragment sits in a bare FragmentActivity
 * and is committed with commitNow, so its binding and view model are ready at once. Setting the
 * LiveData value on the main thread reaches the resumed fragment's observer before the next line
 * runs.
 */
package com.example.playground.myapplication.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.listeners2.ColoredClickableSpan
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.grammar.GrammaerResponse
import com.google.gson.Gson
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class GrammarSpansTest {
    @Test
    fun matchesAreReplacedInOrderOverlapsSkippedAndEachHandledOneMarkedAndNoAnswerAsksToCheckTheConnection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GrammarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        // originalText is set before the answer arrives, because the match offsets index into it.
        fragment.originalText = "He go home an eat."
        // "go" -> first replacement; an overlapping match is skipped; "an " has no replacement and is dropped.
        fragment.viewModel.result.value = Gson().fromJson("""{"matches":[
            {"offset":3,"length":2,"replacements":[{"value":"goes"},{"value":"went"}]},
            {"offset":3,"length":7,"replacements":[{"value":"x"}]},
            {"offset":11,"length":3,"replacements":[]}]}""", GrammaerResponse::class.java)

        // Traced on "He go home an eat.": offset 3 length 2 is "go" and becomes the first
        // replacement, "goes". Offset 3 length 7 spans "go home" and overlaps, so it is skipped.
        // Offset 11 length 3 is "an ", which has no replacement and is removed.
        assertEquals("He goes home eat.", b.resulText.text.toString())
        val marked = b.textTranslationsBox.text
        assertEquals(listOf("go", "an "), marked.getSpans(0, marked.length, ColoredClickableSpan::class.java)
            .sortedBy { marked.getSpanStart(it) }.map { marked.substring(marked.getSpanStart(it), marked.getSpanEnd(it)) })

        // The busy state is set by hand, so the null answer's reset of both views can be seen.
        b.btnCheckGrammar.visibility = View.GONE
        b.progressTranslation.visibility = View.VISIBLE
        fragment.viewModel.result.value = null
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE to View.VISIBLE, b.progressTranslation.visibility to b.btnCheckGrammar.visibility)
    }
}
