/*
 * Checks that MainActivity.backPressCount lives beyond any one activity, while three ad request
 * counters are cleared when the activity is destroyed. The result screen's two back routes, system
 * back and the on-screen back view, are each driven from a fresh cropper-then-result navigation.
 * The activity is then torn down through pause, stop and destroy.
 */
package com.example.playground.myapplication

import ads.AdState
import ads.InterstitialAdManager
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import com.multiple.language.translator.dictionary.text.translation.R
import com.onesignal.BannerAdLoader
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class BackPressCountTest {
    @Test
    fun bothBacksOfTheResultScreenShareOneCountThatOutlivesTheActivityWhileTheAdCountersReset() {
        LocalServices.point()
        // Starting at 1 makes the trace concrete: each of the two backs adds one, so the count
        // must read 3 afterwards.
        MainActivity.backPressCount = 1
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val nav = main.findNavController(R.id.nav_host_fragment)
        for (systemBack in listOf(true, false)) {
            nav.navigate(R.id.cropperFragment)
            nav.navigate(R.id.resultFragment)
            // Navigation and fragment work is posted to the main looper, and idling runs it before
            // the back is sent.
            shadowOf(Looper.getMainLooper()).idle()
            if (systemBack) main.onBackPressed() else main.requireViewById<View>(R.id.back).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        }
        assertEquals(3, MainActivity.backPressCount)

        AdState.nativeRequestCount = 2
        InterstitialAdManager.requestCount = 2
        BannerAdLoader.bannerRequestCount = 2
        // The counters are raised to 2 first, so reading 0 afterwards shows the destroy path
        // cleared them rather than that they were never set.
        controller.pause().stop().destroy()
        assertEquals(3, MainActivity.backPressCount)
        assertEquals(listOf(0, 0, 0), listOf(AdState.nativeRequestCount, InterstitialAdManager.requestCount, BannerAdLoader.bannerRequestCount))
    }
}
