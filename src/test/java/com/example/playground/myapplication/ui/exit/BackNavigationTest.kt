/*
 * Follows the back button through the main activity. From the result screen, back returns straight
 * home past the cropper. Back on home then opens an exit dialog, which is answered three ways in
 * turn: no stays, a top rating opens the store page and stays, and yes finishes the activity.
 * MainActivity.backPressCount is read and written at class level, so it carries its value across
 * presses.
 */
package com.example.playground.myapplication.ui.exit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.navigation.findNavController
import com.example.playground.myapplication.MainActivity
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class BackNavigationTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun backLeavesTheResultScreenToBeforeTheCropperAndHomeAsksBeforeExiting() {
        val main = StartApp.launch() as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The counter starts at 1, so the first back press is expected to raise it to 2.
        MainActivity.backPressCount = 1

        nav.navigate(R.id.cropperFragment)
        nav.navigate(R.id.resultFragment)
        idle()
        // One back press from the result screen lands on mainFragment, skipping the cropper that
        // was pushed before it.
        main.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        assertEquals(2, MainActivity.backPressCount)

        main.onBackPressed()
        idle()
        assertEquals(R.id.exitDialog, nav.currentDestination?.id)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.exitNo).performClick()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)

        main.onBackPressed()
        idle()
        val rating = ShadowDialog.getLatestDialog().requireViewById<RatingBar>(R.id.ratingBar)
        // The listener is called directly with a 5-star rating and fromUser set to true, as a tap
        // on the bar would report.
        rating.onRatingBarChangeListener.onRatingChanged(rating, 5f, true)
        idle()
        // The top rating starts an activity on the market URI built from the package name, while
        // the destination stays home.
        assertEquals("market://details?id=${main.packageName}", shadowOf(main.application).nextStartedActivity.dataString)
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)

        main.onBackPressed()
        idle()
        // None of the earlier answers may finish the activity; only exitYes does.
        assertFalse(main.isFinishing)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.exitYes).performClick()
        idle()
        assertTrue(main.isFinishing)
    }
}
