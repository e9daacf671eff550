/*
 * Checks how the dictionary fragment maps a DictionaryData answer onto its binding. The fragment
 * is attached to a bare FragmentActivity, and JSON-parsed entries are written straight into its
 * view model's dictionaryResult LiveData. A sparse word must hide the origin, example, synonym and
 * second-part blocks, and a full word must show them again with the right texts. An empty list or
 * null must only hide the loading bar and keep the last word shown. The view model is fetched with
 * the fragment as owner, so the test writes to the same instance the fragment observes.
 */
package com.example.playground.myapplication.ui.dictionary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.dictionary_data.DictionaryData
import com.google.gson.Gson
import dictionary.DictionaryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class DictionaryMappingTest {
    /**
     * Gson parses the JSON array into DictionaryData, the type the LiveData carries.
     */
    private fun entry(json: String) = Gson().fromJson(json, DictionaryData::class.java)

    @Test
    fun blocksAWordLacksAreHiddenAndShownAgainForTheNextWordAndAnEmptyAnswerKeepsTheShownOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DictionaryFragment().apply { arguments = Bundle() }
        // commitNow attaches the fragment synchronously, so its binding and observers exist before
        // the first value is set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val result = ViewModelProvider(fragment)[DictionaryViewModel::class.java].dictionaryResult
        val b = fragment.binding

        result.value = entry("""[{"word":"qi","meanings":[{"partOfSpeech":"noun","definitions":[{"definition":"vital energy","synonyms":[]}]}]}]""")
        // The word is shown capitalised ("qi" becomes "Qi"), and the title holds its first letter
        // in upper case, "Q".
        assertEquals("Qi" to "Q", b.wordText.text.toString() to b.wordTitle.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(b.orginBlock, b.exampleviewHolder, b.synonymplaceholder, b.secondPart).map { it.visibility })

        result.value = entry("""[{"word":"house","origin":"Old English hus","meanings":[
            {"partOfSpeech":"noun","definitions":[{"definition":"a building","example":"a big house","synonyms":["home"]},
                {"definition":"a family","synonyms":["household"]},{"definition":"a firm","synonyms":["firm"]}]},
            {"partOfSpeech":"verb","definitions":[{"definition":"to shelter","synonyms":["lodge"]}]}]}]""")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(b.orginBlock, b.exampleviewHolder, b.synonymplaceholder, b.secondPart).map { it.visibility })
        // The synonyms of all three noun definitions are joined into one list (home, household,
        // firm), while definition2 takes the second noun definition. The verb's synonyms go to the
        // second block.
        assertEquals(listOf("Old English hus", "a building", "a big house", "[home, household, firm]", "a family", "verb", "[lodge]"),
            listOf(b.originText, b.definition1, b.exampleText, b.synonymsText, b.definition2, b.partofspeech2Title, b.synonymsText2)
                .map { it.text.toString() })

        for (answer in listOf(entry("[]"), null)) {
            // The loading bar is made visible first, so the assertion shows that each empty answer
            // hides it again.
            b.loadingBar.visibility = View.VISIBLE
            result.value = answer
            assertEquals(View.GONE, b.loadingBar.visibility)
            assertEquals("House", b.wordText.text.toString())
        }
    }
}
