/*
 * Checks that the home screen's source and target labels open the language picker on pager pages 0
 * and 1, and that picking a filtered name saves it, returns home and updates the label. The
 * companion's picker finds the picker fragment as the nav host's primary navigation fragment. pick
 * drives that fragment's search box and the list on its current page.
 */
package com.example.playground.myapplication.ui.languages

import android.app.Activity
import android.os.Looper
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class LanguagePickerTest {
    @Test
    fun eachHomeLabelOpensItsPageAndAPickIsSavedAndShown() {
        val main = StartApp.launch()
        val nav = main.findNavController(R.id.nav_host_fragment)
        main.requireViewById<TextView>(R.id.srcLang).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The source label opens page 0; closing the picker returns home before the target label
        // is tried.
        assertEquals(0, picker(main).binding.languageVp.currentItem)
        picker(main).binding.closeBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        main.requireViewById<TextView>(R.id.tarLang).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(1, picker(main).binding.languageVp.currentItem)
        val rows = pick(main, "fren")
        println("target page, query \"fren\": $rows")
        // "fren" matches only French, so the row picked is French.
        assertEquals(listOf("French"), rows)
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        // The pick is stored under TAR_LANG as the name and under TAR_CODE as the code "fr".
        assertEquals("French", AppPreferences.getInstance().getString("TAR_LANG", ""))
        assertEquals("fr", AppPreferences.getInstance().getString("TAR_CODE", ""))
        assertEquals("French", main.requireViewById<TextView>(R.id.tarLang).text.toString())
    }

    companion object {
        /**
         * The cast fails if the fragment in front of the nav host is not a LanguageFragment.
         */
        fun picker(main: Activity) = (main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as LanguageFragment

        /** Types the query into the open picker, returns the names listed, and picks the first. */
        fun pick(main: Activity, query: String): List<String> {
            val fragment = picker(main)
            // false sets the query without submitting it, so the filter runs on the text change
            // alone.
            fragment.binding.searchView.setQuery(query, false)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the page at
            // currentItem is found through that RecyclerView's view holder.
            val pager = fragment.binding.languageVp.getChildAt(0) as RecyclerView
            val page = pager.findViewHolderForAdapterPosition(fragment.binding.languageVp.currentItem)!!.itemView
            val list = page.findViewById<RecyclerView>(R.id.langFragmentRv)!!
            // Only laid-out rows are read, so a long list of matches yields just the names on
            // screen.
            val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.languageName)!!.text.toString() }
            // Clicking the first row makes the pick, so the query must leave at least one row.
            list.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            return names
        }
    }
}
