/*
 * Shared helpers for the settings tests. start() launches the app and keeps resumed pointing at
 * the newest resumed MainActivity, and every other step works through that field. So start() must
 * run first. A theme change recreates the activity, and resumed then moves to the new instance,
 * which keeps clicks and lookups aimed at the live screen. Each step idles the main looper after
 * acting, so the navigation it triggers has been committed before the next lookup.
 */
package com.example.playground.myapplication.ui.settings

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.example.playground.myapplication.MainActivity
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.ui.main.MainFragment
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.multiple.language.translator.dictionary.text.translation.R
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the job tests of the settings family share: start, click, answer a dialog, wait. */
object ScreenSteps {
    /** The MainActivity last resumed, which is a new one after the app recreates it. */
    var resumed: Activity? = null

    /**
     * Registers a lifecycle callback and launches the app. Only MainActivity resumes update
     * resumed, so other activities started on the way never replace it.
     */
    fun start(): Activity {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { if (activity is MainActivity) resumed = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return StartApp.launch()
    }

    /**
     * Needs start() to have run, since it dereferences resumed with a non-null assertion. The view
     * is looked up on the current activity, so a recreated one is used automatically.
     */
    fun click(id: Int) {
        resumed!!.requireViewById<View>(id).performClick()
        idle()
    }

    /** The screen shown in the nav host of the MainActivity last resumed. */
    fun screen() = (resumed as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Home's typing area → translation screen; translates each text, hands the screen to [each] (which waits for what it needs), then goes back home. */
    fun translateFromHome(texts: List<String>, each: (TranslationFragment, String) -> Unit) {
        (screen() as MainFragment).binding.inputText.performClick()
        // Idling commits the navigation, so the next screen() returns the translation fragment
        // rather than home.
        idle()
        val translation = screen() as TranslationFragment
        for (text in texts) {
            translation.binding.textTranslationsBox.setText(text)
            translation.binding.btnTranslate.performClick()
            // each runs right after the click. It must do its own waiting for the result before
            // the next text is set.
            each(translation, text)
        }
        // Going back pops the translation screen, so the caller ends on home again.
        resumed!!.onBackPressed()
        idle()
    }

    /**
     * Reads the nav controller of the current activity, so after a recreation it reports the new
     * instance's destination.
     */
    fun destination(): Int? = resumed!!.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Answers the dialog last shown with its positive (delete) or negative button. */
    fun answer(positive: Boolean) {
        // The latest dialog is cast to the AppCompat AlertDialog. A platform dialog shown last
        // would make the cast fail.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
    }

    /**
     * Advances 100 ms of looper time, so tasks delayed by up to that much also run, not just those
     * already due.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls every 50 ms of real time, idling between checks. If done never returns true within 20
     * s, it fails with a message naming what.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done()) {
            check(System.nanoTime() < deadline) { "Never happened: $what" }
            Thread.sleep(50)
            idle()
        }
    }
}
