/*
 * Drives the home screen end to end under Robolectric. It stores a French source language,
 * launches the app, checks the home labels, then taps every tile and bottom-bar item and confirms
 * each reaches its screen. Finally it feeds a speech result into the mic flow and waits for a
 * translation. A second test swaps the language pair on home and checks that the saved codes and
 * the translation screen follow it. Every tap is followed by idling the main looper, because
 * navigation and result delivery are posted there rather than run inside the click.
 */
package com.example.playground.myapplication.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.multiple.language.translator.dictionary.text.translation.R
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class MainFragmentTest {
    @Test
    fun homeTilesOpenTheirScreensAndTheMicResultIsTranslated() {
        LocalServices.point()
        // The name feeds the home label checked below. The code is what the speech intent must
        // carry as its language.
        AppPreferences.getInstance().putString("SRC_LANG", "French")
        AppPreferences.getInstance().putString("SRC_CODE", "fr")
        val main = StartApp.launch() as FragmentActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The home fragment is looked up again on every call rather than held, so each step reads
        // the fragment currently shown after a pop back to home.
        fun home() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MainFragment
        assertEquals("French", home().binding.homeLabel.text.toString())
        // Only the source was stored, so the target label shows whatever pair the app already
        // holds for it.
        assertEquals("Spanish", home().binding.translateLabel.text.toString())

        // Each pair maps a tile's view id to the destination id it should open. The loop clicks
        // the tile, checks the destination, and pops back so the next tile is clicked from home.
        for ((view, screen) in listOf(R.id.conversation to R.id.conversationFragment,
                R.id.multi_translate to R.id.lanvaRoFragment, R.id.dictionary to R.id.dictionaryFragment,
                R.id.side_menu to R.id.settingsFragment, R.id.proVersion to R.id.purchaseFragment,
                R.id.typingArea to R.id.translationFragment)) {
            home().requireView().requireViewById<android.view.View>(view).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The tile's resource entry name is the failure message, so a failing assertion names
            // the tile rather than a bare id.
            assertEquals(main.resources.getResourceEntryName(view), screen, nav.currentDestination?.id)
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }
        for ((item, screen) in listOf(R.id.grammar to R.id.grammarFragment, R.id.settings to R.id.settingsFragment)) {
            // Setting the selected item fires the bottom bar's selection listener as a tap would,
            // which is what triggers the navigation.
            home().binding.bottomNav.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, nav.currentDestination?.id)
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }

        home().binding.translateIcon.performClick()
        // Robolectric records the started-for-result intent. Passing that same intent to
        // receiveResult is how the result is routed back to the request.
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        // This is the code stored in preferences before launch, which shows the mic reads the
        // saved source code.
        assertEquals("fr", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("La maison est grande.")))
        shadowOf(Looper.getMainLooper()).idle()
        // The recognised text moves the app to the translation screen before it is translated.
        assertEquals(R.id.translationFragment, nav.currentDestination?.id)
        val translated = main.requireViewById<TextView>(R.id.translatedText)
        // The translation completes off the main thread. The test polls for up to 20 s of real
        // time in 50 ms sleeps, idling the looper each round so the posted result reaches the
        // view.
        val end = System.currentTimeMillis() + 20_000
        while (translated.text.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("La casa es grande.", translated.text.toString())
    }

    @Test
    fun homeSwapExchangesTheLabelsAndSavedPairAndTheTranslationScreenFollows() {
        val main = StartApp.launch() as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val home = host.primaryNavigationFragment as MainFragment
        home.binding.historyIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Spanish" to "English", home.binding.homeLabel.text.toString() to home.binding.translateLabel.text.toString())
        assertEquals("es" to "en", AppPreferences.getInstance().getString("SRC_CODE", "") to AppPreferences.getInstance().getString("TAR_CODE", ""))

        home.binding.inputText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val translation = host.primaryNavigationFragment as TranslationFragment
        assertEquals("Spanish" to "English", translation.binding.srcLang.text.toString() to translation.binding.tarLang.text.toString())
    }
}
