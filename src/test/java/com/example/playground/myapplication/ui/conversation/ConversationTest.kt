/*
 * Drives the conversation screen end to end under Robolectric. It opens the screen from home and
 * checks that each speaker button starts speech recognition in its own language. It then feeds a
 * recognised English sentence back as an activity result and waits for the translated row to
 * appear in the list. The row's Spanish text is checked as spoken, copied and deleted, and the
 * swap button is checked to exchange both labels and the stored codes. Each step idles the main
 * looper so that posted navigation and list updates run before the assertions read them.
 */
package com.example.playground.myapplication.ui.conversation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.multiple.language.translator.dictionary.text.translation.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class ConversationTest {
    @Test
    fun aSpokenSentenceIsTranslatedToTheOtherSideAppendedSpokenCopiedAndDeleted() {
        val main = StartApp.launch()
        main.requireViewById<android.view.View>(R.id.conversation).performClick()
        // Navigation and the fragment transaction are posted to the main looper, so the looper is
        // run forward before the current destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(R.id.conversationFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        main.requireViewById<android.view.View>(R.id.tar_speaker).performClick()
        // The target speaker's request is taken from the queue and only its language is checked;
        // no result is sent back for it, so only the source request below produces a row.
        assertEquals("es", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        main.requireViewById<android.view.View>(R.id.src_speaker).performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // receiveResult answers the pending request as if the recogniser had returned RESULT_OK.
        // It uses the same request intent so that the result matches the call that started it.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("The house is big.")))

        val list = main.requireViewById<RecyclerView>(R.id.conversation_rv)
        // The translation arrives asynchronously, so the loop polls for up to 60 seconds
        // (60_000_000_000 ns). Each round it sleeps in real time and then idles the looper so that
        // a posted list update is applied.
        val deadline = System.nanoTime() + 60_000_000_000L
        while (list.adapter!!.itemCount == 0) {
            check(System.nanoTime() < deadline) { "No message came back" }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // findViewByPosition needs the row laid out; the looper idling in the loop above lets the
        // RecyclerView lay it out.
        val row = list.layoutManager!!.findViewByPosition(0)!!
        println("conversation row: " + row.requireViewById<TextView>(R.id.src_item_text).text + " -> " + row.requireViewById<TextView>(R.id.tar_item_text).text)
        assertEquals("La casa es grande.", row.requireViewById<TextView>(R.id.tar_item_text).text.toString())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The init callback is invoked by hand with SUCCESS. The assertions after it expect the
        // translation to have been spoken in Spanish once the engine reports ready.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("La casa es grande.", tts.lastSpokenText)
        assertEquals(Locale("es"), tts.currentLanguage)

        row.requireViewById<android.view.View>(R.id.copyText).performClick()
        assertEquals("La casa es grande.", main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        // Deleting the only row must leave the adapter empty once the looper runs the update.
        row.requireViewById<android.view.View>(R.id.delete_item).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(0, list.adapter!!.itemCount)

        main.requireViewById<android.view.View>(R.id.exchange).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals("Spanish", main.requireViewById<TextView>(R.id.srcLang).text.toString())
        assertEquals("English", main.requireViewById<TextView>(R.id.tarLang).text.toString())
        // The swap is checked in AppPreferences under SRC_CODE and TAR_CODE as well as on screen.
        // The empty default makes a missing key fail the comparison.
        assertEquals("es", AppPreferences.getInstance().getString("SRC_CODE", ""))
        assertEquals("en", AppPreferences.getInstance().getString("TAR_CODE", ""))
    }
}
