/*
 * Checks CropEdgeAdjuster against a 1000 by 1000 image. It covers the touch offset the adjuster
 * records, how dragged edges snap to the image and stop at a size limit, and how aspect-ratio
 * enforcement resizes a rectangle around its center.
 */
package app.crop

import org.robolectric.annotation.Config
import android.app.Application
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropEdgeAdjusterTest {
    private val image = RectF(0f, 0f, 1000f, 1000f)

    private fun adjuster(handle: Int, crop: RectF, x: Float, y: Float) =
        CropEdgeAdjuster(handle, CropWindowHandler(50f, 50f, 800f, 800f, crop), x, y)

    @Test
    fun edgesSnapAndKeepTheSizeLimits() {
        val crop = RectF(100f, 100f, 400f, 400f)
        val edges = adjuster(1, crop, 110f, 120f)
        // The offset is the crop corner minus the touch point: 100 − 110 = −10 and 100 − 120 =
        // −20.
        assertEquals(-10f, edges.touchOffset.x)
        assertEquals(-20f, edges.touchOffset.y)
        // A left edge dragged to 5 ends on the image's left edge at 0.
        edges.adjustLeft(crop, 5f, image, 10f, 0f, false, false)
        assertEquals(0f, crop.left)
        // Dragging the left edge to 380 stops at 350, leaving the crop 50 wide against its right
        // edge at 400.
        edges.adjustLeft(crop, 380f, image, 10f, 0f, false, false)
        assertEquals(350f, crop.left)
        // Past the view's right edge the drag is damped: 1105 in a 1000 px view gives 1100.
        edges.adjustRight(crop, 1105f, RectF(0f, 0f, 2000f, 2000f), 1000, 0f, 0f, false, false)
        assertEquals(1100f, crop.right)
    }

    @Test
    fun aspectRatioIsEnforcedAroundTheCenter() {
        val edges = adjuster(9, RectF(), 0f, 0f)
        val tall = RectF(0f, 0f, 200f, 300f)
        // With ratio 1 the 300 height shrinks to the 200 width and is centered: top 50, bottom
        // 250.
        edges.enforceAspectRatioByHeight(tall, image, 1f)
        assertEquals(RectF(0f, 50f, 200f, 250f), tall)
        val wide = RectF(0f, 0f, 300f, 200f)
        edges.enforceAspectRatioByWidth(wide, image, 1f)
        // Inset by 50 on each side.
        assertEquals(RectF(50f, 0f, 250f, 200f), wide)
    }
}
