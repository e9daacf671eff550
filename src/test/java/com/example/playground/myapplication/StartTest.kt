/*
 * Checks the whole StartApp.launch() path. After the splash button, the main activity's navigation
 * sits on the home destination and the dictionary entry is on screen.
 */
package com.example.playground.myapplication

import android.view.View
import androidx.navigation.findNavController
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class StartTest {
    @Test
    fun theLauncherReachesTheHomeScreenThroughTheSplashButton() {
        val main = StartApp.launch()

        assertEquals(R.id.mainFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // isShown needs the view and all of its ancestors to be visible, not just the view itself.
        assertTrue(main.requireViewById<View>(R.id.dictionary).isShown)
    }
}
