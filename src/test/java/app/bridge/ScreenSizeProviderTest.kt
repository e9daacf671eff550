/*
 * Checks the target size computed from the screen under two Robolectric screen configurations at
 * mdpi, where one dp is one pixel.
 */
package app.bridge

import android.app.Application
import android.util.Size
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenSizeProviderTest {
    @Test
    @Config(qualifiers = "w1080dp-h2400dp-mdpi")
    fun aLargePortraitScreenIsTurnedToLandscapeAndCappedByArea() {
        val size = ScreenSizeProvider(RuntimeEnvironment.getApplication()).computeTargetSize()
        // 1080 by 2400 turns to 2400 by 1080 and is then capped to 1920 by 1080.
        assertEquals(Size(1920, 1080), size)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    fun aSmallPortraitScreenIsOnlyTurnedToLandscape() {
        val size = ScreenSizeProvider(RuntimeEnvironment.getApplication()).computeTargetSize()
        // 320 by 470 turns to 470 by 320 and is left at that size.
        assertEquals(Size(470, 320), size)
    }
}
