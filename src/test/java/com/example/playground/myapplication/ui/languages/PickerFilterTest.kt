/*
 * Attaches both language pages to a bare FragmentActivity and sets queries through the
 * activity-scoped SearchViewModel, whose source and target queries drive the two pages. Each
 * page's langList must hold the names from getLanguages that contain the query in any case,
 * sorted. An empty query must bring back the full list, sorted.
 */
package com.example.playground.myapplication.ui.languages

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.data.getLanguages
import app.ui.language.SourceLanguageFragment
import app.ui.language.TargetLanguageFragment
import com.example.playground.myapplication.TranslatorApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchViewModel

/** The picker's filter: each page keeps the names holding the query in any case, sorted; an empty query lists all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class PickerFilterTest {
    @Test
    fun eachPageListsTheMatchingNamesSortedAndAnEmptyQueryListsAll() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val source = SourceLanguageFragment()
        val target = TargetLanguageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, source).add(android.R.id.content, target).commitNow()
        // Scoped to the activity, so both fragments receive the queries set here.
        val queries = ViewModelProvider(activity)[SearchViewModel::class.java]
        val all = getLanguages(activity).map { it.langName }
        val names = { f: Any -> (if (f is SourceLanguageFragment) f.langList else (f as TargetLanguageFragment).langList).map { it.langName } }

        // An upper-case and a lower-case query must give the same list, since matching ignores
        // case.
        queries.setSourceQuery("AN")
        queries.setTargetQuery("an")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val expected = all.filter { it.contains("an", ignoreCase = true) }.sorted()
        assertEquals(expected, names(source))
        assertEquals(expected, names(target))
        // The target page's adapter must show as many rows as its filtered list holds.
        assertEquals(expected.size, target.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
            com.multiple.language.translator.dictionary.text.translation.R.id.langFragmentRv)!!.adapter!!.itemCount)

        queries.setSourceQuery("")
        queries.setTargetQuery("")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The full list is compared after sorting, since the pages sort what they show.
        assertEquals(all.sorted(), names(source))
        assertEquals(all.sorted(), names(target))
    }
}
