/*
 * Tests the single-text translation screen, reached from home's typing area. One test covers typed
 * translation, history storage and the translation counter. Another covers copy, share, favourite,
 * speech output, language swap, clear and mic input. The third pushes hand-built results into the
 * view model's LiveData to check how each response shape is rendered. Results come from background
 * work, so the helpers poll with real-time sleeps while idling the main looper, and each gives up
 * after 20 s.
 */
package com.example.playground.myapplication.ui.translation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.data.database.AppDatabase
import com.example.playground.myapplication.data.google_translate.Data
import com.example.playground.myapplication.data.google_translate.Translation
import com.example.playground.myapplication.data.google_translate.TranslationModel
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import resource.TranslationResource
import tts.TtsHolder
import java.util.Locale
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class TranslationFragmentTest {
    private lateinit var main: FragmentActivity
    /**
     * A getter rather than a stored value, so every read returns the fragment the nav host shows
     * at that moment.
     */
    private val screen get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!
    /**
     * Also a getter, because main is only assigned once open() runs.
     */
    private val db get() = AppDatabase.getDatabase(main)

    /** Home -> typing area -> translation screen. */
    private fun open(): TranslationFragment {
        // main must be assigned before screen or db is read.
        main = StartApp.launch() as FragmentActivity
        (screen as MainFragment).binding.inputText.performClick()
        idle()
        return screen as TranslationFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets the text and taps translate, then waits until the translate button is visible again or
     * 20 s pass. It returns whatever the result view holds at that point.
     */
    private fun translate(t: TranslationFragment, text: String): String {
        t.binding.textTranslationsBox.setText(text)
        t.binding.btnTranslate.performClick()
        val end = System.currentTimeMillis() + 20_000
        // A do-while, so at least one sleep and idle pass happens before the button's visibility
        // is checked.
        do {
            Thread.sleep(50)
            idle()
        } while (t.binding.btnTranslate.visibility != View.VISIBLE && System.currentTimeMillis() < end)
        return t.binding.translatedText.text.toString()
    }

    @Test
    fun typedTextIsTranslatedAndStoredAndTheThirdTranslationGoesOnWithoutAnAd() {
        val t = open()
        // The counter is a static field on the class, so it is set explicitly rather than left to
        // whatever earlier tests produced.
        TranslationFragment.translateCount = 1
        val before = runBlocking { db.historyDao().getAll() }.size
        // The input is still empty, so the tap only shows the empty-text toast and the result area
        // stays hidden.
        t.binding.btnTranslate.performClick()
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, t.binding.translatedTextArea.visibility)

        assertEquals("La casa es grande.", translate(t, "The house is big."))
        // The read yields null until the history holds exactly one more row than before, so await
        // keeps polling. Element 0 is then taken as the new row.
        val history = await { runBlocking { db.historyDao().getAll() }.takeIf { it.size == before + 1 } }[0]
        assertEquals(listOf("The house is big.", "La casa es grande.", "en", "es"),
            listOf(history.sourceText, history.targetText, history.sourceLanguage, history.targetLanguage))

        translate(t, "The house is big.")
        // Two successful translations moved the counter from 1 to 3, so the empty-text tap did not
        // count.
        assertEquals(3, TranslationFragment.translateCount)
        // The third translation still produces its result, with no ad interrupting it.
        assertEquals("El perro es pequeño.", translate(t, "The dog is small."))
    }

    @Test
    fun translationScreenActions() {
        val t = open()
        translate(t, "The house is big.")
        t.binding.copyText.performClick()
        // Copy puts the translated text, not the source, into the clipboard's first item.
        val clip = main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("La casa es grande.", clip.getItemAt(0).text.toString())

        t.binding.shareText.performClick()
        // Share starts a chooser. The actual send intent is carried inside it as EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("La casa es grande.", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())

        // The favourite count is captured first, so the wait below can spot the one new row.
        val before = runBlocking { db.favoriteDao().getAll() }.size
        t.binding.favoriteText.performClick()
        val favorite = await { runBlocking { db.favoriteDao().getAll() }.takeIf { it.size == before + 1 } }[0]
        assertEquals("The house is big." to "La casa es grande.", favorite.sourceText to favorite.targetText)

        t.binding.speakOriginal.performClick()
        // The test fires the engine's init callback itself with SUCCESS, which is what lets the
        // pending text be spoken.
        shadowOf(TtsHolder.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("The house is big." to Locale("en"), shadowOf(TtsHolder.tts).lastSpokenText to shadowOf(TtsHolder.tts).currentLanguage)
        t.binding.speakerTranslation.performClick()
        shadowOf(TtsHolder.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("La casa es grande." to Locale("es"), shadowOf(TtsHolder.tts).lastSpokenText to shadowOf(TtsHolder.tts).currentLanguage)

        // Swapping makes Spanish the source, both on screen and in the saved codes.
        t.binding.exchangeLang.performClick()
        idle()
        assertEquals("Spanish" to "English", t.binding.srcLang.text.toString() to t.binding.tarLang.text.toString())
        assertEquals("es" to "en", AppPreferences.getInstance().getString("SRC_CODE", "") to AppPreferences.getInstance().getString("TAR_CODE", ""))

        t.binding.clearButton.performClick()
        assertEquals("", t.binding.textTranslationsBox.text.toString())
        assertEquals(View.GONE, t.binding.translatedTextArea.visibility)

        // After the swap the mic asks for Spanish. The recognised Spanish sentence is then
        // translated to English.
        t.binding.mic.performClick()
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals("es", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("La casa es grande.")))
        // Waits until the result view holds text other than the recognised input, which is the
        // English translation.
        assertEquals("The house is big.", await { t.binding.translatedText.text.toString().takeIf { it != "La casa es grande." } })
        assertEquals(View.VISIBLE, t.binding.tools2.visibility)
    }

    @Test
    fun theScreenReadsEachResponseShape() {
        val t = open()
        // Setting the LiveData value on the main thread notifies active observers straight away,
        // so each assertion can follow the assignment directly.
        val results = t.translationViewModel.resultLiveData
        // The free shape: one [translation, original, ...] segment per sentence, joined in order.
        results.value = TranslationResource.Success(listOf(listOf(listOf("La casa es grande. ", "The house is big. "),
            listOf("El perro es pequeño.", "The dog is small.")), null, "en"))
        // The first segments of the two sentences are joined in order: "La casa es grande. " + "El
        // perro es pequeño.".
        assertEquals("La casa es grande. El perro es pequeño.", t.binding.translatedText.text.toString())
        // The paid v2 shape: data.translations[0].translatedText.
        results.value = TranslationResource.Success(TranslationModel(Data(listOf(Translation("en", "La casa es grande.")))))
        assertEquals("La casa es grande.", t.binding.translatedText.text.toString())
        // The button is hidden first, so the check below can show that the error path makes it
        // visible again.
        t.binding.btnTranslate.visibility = View.GONE
        results.value = TranslationResource.Error("offline")
        assertEquals(View.VISIBLE, t.binding.btnTranslate.visibility)
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Idles, then calls read, and returns the first non-null value. After 20 s of real time it
     * fails with an AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value within 20 s")
    }
}
