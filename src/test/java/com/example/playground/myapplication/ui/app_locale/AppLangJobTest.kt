/*
 * Picks French on the app language screen and checks that the choice is stored under APP_LANG and
 * applied to the JVM default locale and the running activity's configuration. It also checks that
 * French is shown as checked and is applied again when the app starts afresh. ScreenSteps drives
 * the navigation and the idling.
 */
package com.example.playground.myapplication.ui.app_locale

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.ui.settings.ScreenSteps
import com.multiple.language.translator.dictionary.text.translation.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class AppLangJobTest {
    /**
     * Looks a row up by adapter position in the resumed activity's list. The row must already be
     * laid out, or the !! fails.
     */
    private fun row(position: Int) = ScreenSteps.resumed!!.requireViewById<RecyclerView>(R.id.appLangList)
        .layoutManager!!.findViewByPosition(position)!!

    @Test
    fun aPickIsSavedAppliedMarkedAndKeptOnTheNextStart() {
        ScreenSteps.start()
        ScreenSteps.click(R.id.side_menu)
        ScreenSteps.click(R.id.appLanguage)
        // The list is in the fragment's order: English is the fifth entry, French the sixth.
        assertTrue(row(4).requireViewById<RadioButton>(R.id.radioLang).isChecked)

        row(5).performClick()
        ScreenSteps.idle()
        // The read's default is "en", so only a stored value can make it "fr".
        assertEquals("fr", AppPreferences.getInstance().getString("APP_LANG", "en"))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", ScreenSteps.resumed!!.resources.configuration.locales[0].language)
        assertEquals(R.id.appLangFragment, ScreenSteps.destination())
        assertTrue(row(5).requireViewById<RadioButton>(R.id.radioLang).isChecked)

        // A second launch reads the stored choice, so its new activity starts in French too.
        assertEquals("fr", StartApp.launch().resources.configuration.locales[0].language)
    }
}
