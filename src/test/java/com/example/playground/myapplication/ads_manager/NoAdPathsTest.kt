/*
 * Runs the app with no ad ever available and checks that every ad spot lets the user go on at
 * once. The home ad card hides and the settings back still pops. A translation still completes
 * with an empty banner under it, and the rewarded ad answers instead of leaving its caller
 * hanging. The ad holders checked are process-wide fields, read after StartApp.launch() has run
 * the splash.
 */
package com.example.playground.myapplication.ads_manager

import ads.AdState
import ads.RewardedInterstitialCallback
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.findNavController
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class NoAdPathsTest {
    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withNoAdAvailableEveryAdPlaceGoesOnAtOnce() {
        val main = StartApp.launch()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // App-open and native loads were asked for and came back empty; the home ad card hides.
        assertTrue(AppOpenManager.requestCount >= 1)
        assertFalse(AdState.isAppOpenAdLoaded)
        assertNull(AdState.nativeAd)
        assertNull(AdState.nativeAdSecondary)
        assertNull(AdState.splashAd)
        assertEquals(View.GONE, main.requireViewById<View>(R.id.nativeAdParent).visibility)

        // The settings screen's back goes through the interstitial (on by default) and pops at once.
        main.requireViewById<View>(R.id.side_menu).performClick()
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        // This back goes through the interstitial path, and the destination check after idling
        // shows it did not wait for an ad.
        main.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)

        // A translation puts an empty banner under its result.
        main.requireViewById<View>(R.id.typingArea).performClick()
        idle()
        main.requireViewById<EditText>(R.id.text_translations_box).setText("The house is big.")
        main.requireViewById<View>(R.id.btnTranslate).performClick()
        // The translate button is gone while a translation is in flight and shows again when it
        // ends. Real sleeps give background work up to 20 s. On a timeout the loop just stops, and
        // the text assertion below fails instead.
        val end = System.currentTimeMillis() + 20_000
        while (main.requireViewById<View>(R.id.btnTranslate).visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        assertEquals("La casa es grande.", main.requireViewById<TextView>(R.id.translatedText).text.toString())
        // The banner holder's first child must be an AdView even though nothing was filled into
        // it.
        assertTrue(main.requireViewById<FrameLayout>(R.id.nativeBannerHolder).getChildAt(0) is AdView)

        // The rewarded ad answers "no reward" instead of leaving its caller waiting.
        var rewarded: Boolean? = null
        RewardedInterstitialAd.load(main, main.getString(R.string.AM_REWARDED_INTER_ID), AdRequest.Builder().build(),
            RewardedInterstitialCallback({ rewarded = it }, main))
        idle()
        assertEquals(false, rewarded)
    }
}
