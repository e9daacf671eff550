/*
 * Checks that an autofocus-mode matcher completes the waiting completer only for a result that
 * carries the expected mode with a sensor timestamp past its threshold. It must complete it only
 * once and then clear it from the control. Results are Robolectric shadow capture results that
 * hold just the AF mode and timestamp.
 */
package app.bridge

import android.app.Application
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import app.concurrent.CaptureSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTotalCaptureResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AfModeMatcherTest {
    /**
     * Only these two keys are set, so the matcher sees nothing else.
     */
    private fun result(afMode: Int, timestamp: Long): TotalCaptureResult {
        val result = ShadowTotalCaptureResult.newTotalCaptureResult()
        shadowOf(result).set(CaptureResult.CONTROL_AF_MODE, afMode)
        shadowOf(result).set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
        return result
    }

    @Test
    fun completesTheAfWaitOnceTheExpectedModeArrivesAfterTheTimestamp() {
        val completions = mutableListOf<Void?>()
        val control = AutoFocusControl()
        control.afCompleter = object : CaptureSession.CaptureCallbacks<Void> {
            // Records each completion; add returns true, which becomes the completer's answer.
            override fun complete(value: Void?): Boolean = completions.add(value)
        }
        val matcher = AfModeMatcher(control, CaptureResult.CONTROL_AF_MODE_AUTO, 100L)

        // Wrong mode with a late timestamp: no match.
        assertFalse(matcher.onCaptureResult(result(CaptureResult.CONTROL_AF_MODE_OFF, 200L)))
        // Right mode, but timestamp 50 is before 100: no match.
        assertFalse(matcher.onCaptureResult(result(CaptureResult.CONTROL_AF_MODE_AUTO, 50L)))
        assertEquals(0, completions.size)

        // The first match completes the wait and returns true.
        assertTrue(matcher.onCaptureResult(result(CaptureResult.CONTROL_AF_MODE_AUTO, 200L)))
        // A later match still returns true, but with the completer cleared it completes nothing
        // more.
        assertTrue(matcher.onCaptureResult(result(CaptureResult.CONTROL_AF_MODE_AUTO, 300L)))
        assertEquals(1, completions.size)
        assertNull(control.afCompleter)
    }
}
