/*
 * Exercises the dictionary screen with real lookups. A search for a known word must fill the
 * details card with its definition, example, synonyms and second part of speech. A search for a
 * word with no entry must only hide the progress indicator and leave the previous entry shown. A
 * push message must post a notification whose saved intent, replayed in a fresh MainActivity,
 * opens the dictionary on that word. waitFor carries every asynchronous step by polling a
 * condition while idling the main looper.
 */
package com.example.playground.myapplication.ui.dictionary

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.example.playground.myapplication.MainActivity
import com.example.playground.myapplication.TranslatorApp
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.fcm.TranslatorFirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class DictionaryJobTest {
    @Test
    fun aSearchFillsTheEntryAWordWithNoEntryOnlyEndsTheLoadingAndAPushOpensAWord() {
        val main = StartApp.launch()
        main.requireViewById<View>(R.id.dictionary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dictionaryFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        // Passing true as submit triggers the search as if the user had pressed the search key.
        main.requireViewById<SearchView>(R.id.searchView).setQuery("house", true)
        waitFor(main) { main.requireViewById<View>(R.id.details_card).isShown }
        assertEquals("House", main.text(R.id.wordText))
        assertEquals("noun", main.text(R.id.partofspeech1_title))
        assertEquals("a dwelling that serves as living quarters for one or more families", main.text(R.id.definition1))
        assertEquals("he has a house on Cape Cod", main.text(R.id.exampleText))
        // Only the opening of the synonyms text is matched; the assertion message prints the full
        // text when it fails.
        assertTrue(main.text(R.id.synonymsText), main.text(R.id.synonymsText).startsWith("[firm, business firm"))
        assertEquals("verb", main.text(R.id.partofspeech2_title))
        assertTrue(main.requireViewById<View>(R.id.partofspeech2_title).isShown)

        main.requireViewById<SearchView>(R.id.searchView).setQuery("qwxzvk", true)
        // The indicator must be visible right after submit, before any looper idling, so it is set
        // as part of the submit itself.
        assertTrue(main.requireViewById<View>(R.id.progress_circular).isShown)
        waitFor(main) { !main.requireViewById<View>(R.id.progress_circular).isShown }
        // The earlier word is still shown, so a lookup with no entry leaves the card untouched.
        assertEquals("House", main.text(R.id.wordText))

        // The messaging service is built and created locally, and onMessageReceived is called
        // directly with a RemoteMessage whose data bundle carries the word and the title.
        Robolectric.buildService(TranslatorFirebaseMessaging::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundleOf("word" to "tree", "title" to "Word of the day")))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails if the message posted no notification or several.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("tree", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The PendingIntent's saved intent is the one a tap would fire, so launching MainActivity
        // with it replays the tap.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitFor(opened) { opened.requireViewById<View>(R.id.details_card).isShown }
        assertEquals(R.id.dictionaryFragment, opened.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals("tree", opened.requireViewById<SearchView>(R.id.searchView).query.toString())
        assertEquals("Tree", opened.text(R.id.wordText))
    }

    /**
     * Reads a TextView's text as a String; requireViewById throws if the id is absent.
     */
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Polls done until it returns true, sleeping 50 ms of real time and then running posted
     * main-thread work each round. After 20 seconds it throws with the activity's class name in
     * the message.
     */
    private fun waitFor(activity: Activity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out on " + activity.localClassName }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
