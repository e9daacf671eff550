/*
 * Checks that ResultViewModel translates recognised text into the given language and publishes the
 * result in translatedResult. LocalServices.point is called before the view model is created. The
 * loop polls for up to 30 seconds, idling the main looper so that a posted value is delivered. The
 * assertion runs either way, so a timeout shows up as a null mismatch.
 */
package com.example.playground.myapplication.ui.img_result

import android.app.Application
import android.os.Looper
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultViewModelTest {
    @Test
    fun recognisedTextIsTranslatedForTheOverlay() {
        LocalServices.point()
        val viewModel = ResultViewModel()

        viewModel.translate("es", "The house is big.")
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.translatedResult.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("La casa es grande.", viewModel.translatedResult.value)
    }
}
