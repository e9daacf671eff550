package app.crop

import android.graphics.PointF
import android.graphics.RectF
import app.core.MathUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Calculates the new position of the crop window edges while one of its handles
 * is being dragged.
 */
class CropEdgeAdjuster (handleType: Int, cropWindowHandler: CropWindowHandler, x: Float, y: Float) {
    /**
     * The type of crop window handle that is being used to adjust the edge
     * position (1..9: corners, edges and center).
     */
    val handleType: Int
    /**
     * The minimum width of the crop window.
     */
    val minWidth: Float
    /**
     * The minimum height of the crop window.
     */
    val minHeight: Float
    /**
     * The maximum width of the crop window.
     */
    val maxWidth: Float
    /**
     * The maximum height of the crop window.
     */
    val maxHeight: Float
    /**
     * The offset (difference) from touch position to actual crop window edge.
     */
    val touchOffset: PointF
    /**
     * Adjust the left edge of cropRect based on the given position left.
     *
     * @param cropRect                  The bounding rectangle of the crop
     window being edited.
     * @param left                      The new x-coordinate of the left edge.
     * @param imageRect                 The bounding rectangle of the Bitmap
     being cropped.
     * @param imageSnapRadius           The snap margin to "crop to image
     bounds" if needed.
     * @param aspectRatio               The aspect ratio if maintained,
     otherwise 0.
     * @param topMoves                  Whether the top edge moves as well.
     * @param bottomMoves               Whether the bottom edge moves as well.
     */
    fun adjustLeft(
        cropRect: RectF, left: Float, imageRect: RectF,
        imageSnapRadius: Float, aspectRatio: Float, topMoves: Boolean, bottomMoves: Boolean
                          ) {
        var resultLeft = left
        // Slow down the movement when dragged out of the view
        if (resultLeft < 0f) {
            // Dividing a negative value by 1.05 pulls it slightly back toward zero, so the edge
            // trails the finger past the view edge: -21 becomes -20.
            resultLeft /= 1.05f
            // resultLeft is negative here, so the offset grows. At -20 it grows by about 18.2, and
            // later touches land further right than the finger.
            touchOffset.x -= resultLeft / 1.1f
        }
        if (resultLeft < imageRect.left) {
            // Half the overshoot past the image goes into the offset. With imageRect.left 10 and
            // resultLeft 4, the offset grows by 3.
            touchOffset.x -= (resultLeft - imageRect.left) / 2.0f
        }
        // Checks if the crop window is near the left edge of the image. Snaps
        // the window left if so.
        if (resultLeft - imageRect.left < imageSnapRadius) {
            resultLeft = imageRect.left
        }
        // Checks if the window is too small horizontally
        if (cropRect.right - resultLeft < minWidth) {
            // The minimum is applied before the maximum. If minWidth exceeds maxWidth, maxWidth
            // wins.
            resultLeft = cropRect.right - minWidth
        }
        // Checks if the window is too large horizontally
        if (cropRect.right - resultLeft > maxWidth) {
            resultLeft = cropRect.right - maxWidth
        }
        // Snapping runs again because the size clamps above can move the edge back into or past
        // the snap margin.
        if (resultLeft - imageRect.left < imageSnapRadius) {
            resultLeft = imageRect.left
        }
        if (aspectRatio > 0f) {
            // Height follows from width. With right 400, left 100 and ratio 1.5, newHeight is 200.
            var newHeight = (cropRect.right - resultLeft) / aspectRatio
            // Checks if the window is too small vertically
            if (newHeight < minHeight) {
                // The left edge is kept inside the image even if minHeight then cannot be met.
                resultLeft = max(imageRect.left,
                                 cropRect.right - minHeight * aspectRatio)
                newHeight = (cropRect.right - resultLeft) / aspectRatio
            }
            // Checks if the window is too large vertically
            if (newHeight > maxHeight) {
                resultLeft = max(imageRect.left,
                                 cropRect.right - maxHeight * aspectRatio)
                newHeight = (cropRect.right - resultLeft) / aspectRatio
            }
            if (topMoves && bottomMoves) {
                // With both vertical edges moving, the width is capped so that the height fits the
                // whole image. With image height 300 and ratio 2, the width is at most 600.
                resultLeft = max(
                    resultLeft,
                    max(imageRect.left, cropRect.right - imageRect.height() * aspectRatio))
            } else {
                // Keeps the moving top edge inside the image
                if (topMoves) {
                    // With only the top moving, the bottom stays fixed, so the top lands at bottom
                    // minus newHeight.
                    if (cropRect.bottom - newHeight < imageRect.top) {
                        resultLeft = max(imageRect.left,
                                         cropRect.right - (cropRect.bottom - imageRect.top) * aspectRatio)
                        newHeight = (cropRect.right - resultLeft) / aspectRatio
                    }
                }
                // Keeps the moving bottom edge inside the image
                if (bottomMoves) {
                    if (newHeight + cropRect.top > imageRect.bottom) {
                        // Taking the max only narrows the window here; it never widens it.
                        resultLeft = max(
                            resultLeft,
                            max(imageRect.left, cropRect.right - (imageRect.bottom - cropRect.top) * aspectRatio))
                    }
                }
            }
        }
        // Only the left edge is written. The vertical edges that follow the ratio are left to the
        // caller.
        cropRect.left = resultLeft
    }
    /**
     * Adjust the top edge of cropRect based on the given position top.
     *
     * @param cropRect                  The bounding rectangle of the crop
     window being edited.
     * @param top                       The new y-coordinate of the top edge.
     * @param imageRect                 The bounding rectangle of the Bitmap
     being cropped.
     * @param imageSnapRadius           The snap margin to "crop to image
     bounds" if needed.
     * @param aspectRatio               The aspect ratio if maintained,
     otherwise 0.
     * @param leftMoves                 Whether the left edge moves as well.
     * @param rightMoves                Whether the right edge moves as well.
     */
    fun adjustTop(
        cropRect: RectF, top: Float, imageRect: RectF, imageSnapRadius: Float,
        aspectRatio: Float, leftMoves: Boolean, rightMoves: Boolean
                         ) {
        var resultTop = top
        // Slow down the movement when dragged out of the view
        if (resultTop < 0f) {
            resultTop /= 1.05f
            // resultTop is negative here, so the vertical offset grows.
            touchOffset.y -= resultTop / 1.1f
        }
        if (resultTop < imageRect.top) {
            // Half the overshoot above the image goes into the offset.
            touchOffset.y -= (resultTop - imageRect.top) / 2.0f
        }
        // Snaps the window to the top edge of the image if near it
        if (resultTop - imageRect.top < imageSnapRadius) {
            resultTop = imageRect.top
        }
        // Checks if the window is too small vertically
        if (cropRect.bottom - resultTop < minHeight) {
            resultTop = cropRect.bottom - minHeight
        }
        // Checks if the window is too large vertically
        if (cropRect.bottom - resultTop > maxHeight) {
            resultTop = cropRect.bottom - maxHeight
        }
        // Snapping again after the size clamps, which can reopen the margin.
        if (resultTop - imageRect.top < imageSnapRadius) {
            resultTop = imageRect.top
        }
        if (aspectRatio > 0f) {
            // Width follows from height. With bottom 500, top 300 and ratio 1.5, newWidth is 300.
            var newWidth = (cropRect.bottom - resultTop) * aspectRatio
            // Checks if the window is too small horizontally
            if (newWidth < minWidth) {
                // The top edge is kept inside the image even if minWidth then cannot be met.
                resultTop = max(imageRect.top,
                                cropRect.bottom - minWidth / aspectRatio)
                newWidth = (cropRect.bottom - resultTop) * aspectRatio
            }
            // Checks if the window is too large horizontally
            if (newWidth > maxWidth) {
                resultTop = max(imageRect.top,
                                cropRect.bottom - maxWidth / aspectRatio)
                newWidth = (cropRect.bottom - resultTop) * aspectRatio
            }
            if (leftMoves && rightMoves) {
                // With both horizontal edges moving, the height is capped so that the width fits
                // the whole image. With image width 600 and ratio 2, the height is at most 300.
                resultTop = max(
                    resultTop,
                    max(imageRect.top,
                        cropRect.bottom - imageRect.width() / aspectRatio))
            } else {
                // Keeps the moving left edge inside the image
                if (leftMoves) {
                    if (cropRect.right - newWidth < imageRect.left) {
                        resultTop = max(imageRect.top,
                                        cropRect.bottom - (cropRect.right - imageRect.left) / aspectRatio)
                        newWidth = (cropRect.bottom - resultTop) * aspectRatio
                    }
                }
                // Keeps the moving right edge inside the image
                if (rightMoves) {
                    if (newWidth + cropRect.left > imageRect.right) {
                        // Taking the max only shortens the window here; it never makes it taller.
                        resultTop = max(
                            resultTop,
                            max(imageRect.top,
                                cropRect.bottom - (imageRect.right - cropRect.left) / aspectRatio))
                    }
                }
            }
        }
        cropRect.top = resultTop
    }
    /**
     * Adjust the right edge of cropRect based on the given position right.
     *
     * @param cropRect                  The bounding rectangle of the crop
     window being edited.
     * @param right                     The new x-coordinate of the right edge.
     * @param imageRect                 The bounding rectangle of the Bitmap
     being cropped.
     * @param viewWidth                 The width of the view.
     * @param imageSnapRadius           The snap margin to "crop to image
     bounds" if needed.
     * @param aspectRatio               The aspect ratio if maintained,
     otherwise 0.
     * @param topMoves                  Whether the top edge moves as well.
     * @param bottomMoves               Whether the bottom edge moves as well.
     */
    fun adjustRight(
        cropRect: RectF, right: Float, imageRect: RectF, viewWidth: Int,
        imageSnapRadius: Float, aspectRatio: Float, topMoves: Boolean, bottomMoves: Boolean
                           ) {
        var resultRight = right
        val viewRight = viewWidth.toFloat()
        // Slow down the movement when dragged out of the view
        if (resultRight > viewRight) {
            resultRight = MathUtils.dampen(resultRight, viewRight, 1.05f,
                                           viewRight)
            // After damping, the part still past the view's right edge reduces the offset at about
            // 1/1.1 of its size.
            touchOffset.x -= (resultRight - viewRight) / 1.1f
        }
        if (resultRight > imageRect.right) {
            // Half the overshoot past the image's right edge is taken off the offset.
            touchOffset.x -= (resultRight - imageRect.right) / 2.0f
        }
        // Snaps the window to the right edge of the image if near it
        if (imageRect.right - resultRight < imageSnapRadius) {
            resultRight = imageRect.right
        }
        // Checks if the window is too small horizontally
        if (resultRight - cropRect.left < minWidth) {
            resultRight = cropRect.left + minWidth
        }
        // Checks if the window is too large horizontally
        if (resultRight - cropRect.left > maxWidth) {
            resultRight = cropRect.left + maxWidth
        }
        // Snapping again after the size clamps.
        if (imageRect.right - resultRight < imageSnapRadius) {
            resultRight = imageRect.right
        }
        if (aspectRatio > 0f) {
            var newHeight = (resultRight - cropRect.left) / aspectRatio
            // Checks if the window is too small vertically
            if (newHeight < minHeight) {
                // min keeps the right edge inside the image even if minHeight then cannot be met.
                resultRight = min(imageRect.right,
                                  minHeight * aspectRatio + cropRect.left)
                newHeight = (resultRight - cropRect.left) / aspectRatio
            }
            // Checks if the window is too large vertically
            if (newHeight > maxHeight) {
                resultRight = min(imageRect.right,
                                  maxHeight * aspectRatio + cropRect.left)
                newHeight = (resultRight - cropRect.left) / aspectRatio
            }
            if (topMoves && bottomMoves) {
                // With both vertical edges moving, the width is capped at image height times the
                // ratio.
                resultRight = min(resultRight, min(imageRect.right,
                                                   imageRect.height() * aspectRatio + cropRect.left))
            } else {
                // Keeps the moving top edge inside the image
                if (topMoves) {
                    if (cropRect.bottom - newHeight < imageRect.top) {
                        resultRight = min(imageRect.right,
                                          (cropRect.bottom - imageRect.top) * aspectRatio + cropRect.left)
                        newHeight = (resultRight - cropRect.left) / aspectRatio
                    }
                }
                // Keeps the moving bottom edge inside the image
                if (bottomMoves) {
                    if (newHeight + cropRect.top > imageRect.bottom) {
                        // Taking the min only narrows the window here; it never widens it.
                        resultRight = min(resultRight, min(imageRect.right,
                                                           (imageRect.bottom - cropRect.top) * aspectRatio + cropRect.left))
                    }
                }
            }
        }
        cropRect.right = resultRight
    }
    /**
     * Adjust the bottom edge of cropRect based on the given position bottom.
     *
     * @param cropRect                  The bounding rectangle of the crop
     window being edited.
     * @param bottom                    The new y-coordinate of the bottom edge.
     * @param imageRect                 The bounding rectangle of the Bitmap
     being cropped.
     * @param viewHeight                The height of the view.
     * @param imageSnapRadius           The snap margin to "crop to image
     bounds" if needed.
     * @param aspectRatio               The aspect ratio if maintained,
     otherwise 0.
     * @param leftMoves                 Whether the left edge moves as well.
     * @param rightMoves                Whether the right edge moves as well.
     */
    fun adjustBottom(
        cropRect: RectF, bottom: Float, imageRect: RectF, viewHeight: Int,
        imageSnapRadius: Float, aspectRatio: Float, leftMoves: Boolean, rightMoves: Boolean
                            ) {
        var resultBottom = bottom
        val viewBottom = viewHeight.toFloat()
        // Slow down the movement when dragged out of the view
        if (resultBottom > viewBottom) {
            resultBottom = MathUtils.dampen(resultBottom, viewBottom, 1.05f,
                                            viewBottom)
            // After damping, the part still below the view reduces the vertical offset.
            touchOffset.y -= (resultBottom - viewBottom) / 1.1f
        }
        if (resultBottom > imageRect.bottom) {
            // Half the overshoot below the image is taken off the offset.
            touchOffset.y -= (resultBottom - imageRect.bottom) / 2.0f
        }
        // Snaps the window to the bottom edge of the image if near it
        if (imageRect.bottom - resultBottom < imageSnapRadius) {
            resultBottom = imageRect.bottom
        }
        // Checks if the window is too small vertically
        if (resultBottom - cropRect.top < minHeight) {
            resultBottom = cropRect.top + minHeight
        }
        // Checks if the window is too large vertically
        if (resultBottom - cropRect.top > maxHeight) {
            resultBottom = cropRect.top + maxHeight
        }
        // Snapping again after the size clamps.
        if (imageRect.bottom - resultBottom < imageSnapRadius) {
            resultBottom = imageRect.bottom
        }
        if (aspectRatio > 0f) {
            var newWidth = (resultBottom - cropRect.top) * aspectRatio
            // Checks if the window is too small horizontally
            if (newWidth < minWidth) {
                // min keeps the bottom edge inside the image even if minWidth then cannot be met.
                resultBottom = min(
                    imageRect.bottom,
                    minWidth / aspectRatio + cropRect.top)
                newWidth = (resultBottom - cropRect.top) * aspectRatio
            }
            // Checks if the window is too large horizontally
            if (newWidth > maxWidth) {
                resultBottom = min(
                    imageRect.bottom,
                    maxWidth / aspectRatio + cropRect.top)
                newWidth = (resultBottom - cropRect.top) * aspectRatio
            }
            if (leftMoves && rightMoves) {
                // With both horizontal edges moving, the height is capped at image width divided
                // by the ratio.
                resultBottom = min(resultBottom, min(
                    imageRect.bottom,
                    imageRect.width() / aspectRatio + cropRect.top))
            } else {
                // Keeps the moving left edge inside the image
                if (leftMoves) {
                    if (cropRect.right - newWidth < imageRect.left) {
                        resultBottom = min(
                            imageRect.bottom,
                            (cropRect.right - imageRect.left) / aspectRatio + cropRect.top)
                        newWidth = (resultBottom - cropRect.top) * aspectRatio
                    }
                }
                // Keeps the moving right edge inside the image
                if (rightMoves) {
                    if (newWidth + cropRect.left > imageRect.right) {
                        // Taking the min only shortens the window here; it never makes it taller.
                        resultBottom = min(resultBottom, min(
                            imageRect.bottom,
                            (imageRect.right - cropRect.left) / aspectRatio + cropRect.top))
                    }
                }
            }
        }
        cropRect.bottom = resultBottom
    }
    /**
     * Enforce a fixed aspect ratio to the crop window by adjusting its top and
     bottom edges to it, focusing on the
     * height.
     */
    fun enforceAspectRatioByHeight(
        cropRect: RectF, imageRect: RectF,
        mAspectRatio: Float
                                          ) {
        // The window is inset by half the gap between its height and the height its width implies,
        // so the center stays put. A 200x300 window at ratio 1 loses 50 at top and bottom; a
        // negative gap grows it. Expects a non-zero ratio.
        cropRect.inset(0f, (cropRect.height() - cropRect.width() / mAspectRatio) / 2)
        // TOP
        val top = cropRect.top
        if (top < imageRect.top) {
            // Adjust to the correct limits
            cropRect.offset(0f, imageRect.top - top)
        }
        // BOTTOM
        val bottom = cropRect.bottom
        // The bottom is checked last, so if the window is taller than the image, the bottom fits
        // and the top may stay above the image.
        if (bottom > imageRect.bottom) {
            // Adjust to the correct limits
            cropRect.offset(0f, imageRect.bottom - bottom)
        }
    }
    /**
     * Enforce a fixed aspect ratio to the crop window by adjusting its left
     and right edges to it, focusing on the width.
     */
    fun enforceAspectRatioByWidth(cropRect: RectF, imageRect: RectF,
                                          mAspectRatio: Float) {
        // The window is inset by half the gap between its width and the width its height implies,
        // keeping the center. A 300x200 window at ratio 1 loses 50 on each side.
        cropRect.inset((cropRect.width() - cropRect.height() * mAspectRatio) / 2, 0f)
        // LEFT
        val left = cropRect.left
        if (left < imageRect.left) {
            // Adjust to the correct limits
            cropRect.offset(imageRect.left - left, 0f)
        }
        // RIGHT
        val right = cropRect.right
        // The right edge is checked last, so a window wider than the image keeps its right edge
        // inside and its left edge outside.
        if (right > imageRect.right) {
            // Adjust to the correct limits
            cropRect.offset(imageRect.right - right, 0f)
        }
    }
    /**
     * Constructor to set up the specifics of this edit.
     *
     * @param handleType                The type of handle being dragged.
     * @param cropWindowHandler         The cropping window.
     * @param x                         The x-coordinate of the source of
     the edit.
     * @param y                         The y-coordinate of the source of
     the edit.
     */
    init {
        this.handleType = handleType
        minWidth = cropWindowHandler.minCropWidth
        minHeight = cropWindowHandler.minCropHeight
        maxWidth = cropWindowHandler.maxCropWidth
        maxHeight = cropWindowHandler.maxCropHeight
        // The offset is edge position minus touch position. Adding it to later touch points gives
        // the edge position, and an unknown handle type leaves it at zero.
        touchOffset = PointF(0f, 0f)
        val cropWindowRect = cropWindowHandler.cropRect
        // Offset from the touch point to the dragged corner, edge or center
        when (handleType) {
            // Top-left corner
            1 -> {
                touchOffset.x = cropWindowRect.left - x
                touchOffset.y = cropWindowRect.top - y
            }
            // Top-right corner
            2 -> {
                touchOffset.x = cropWindowRect.right - x
                touchOffset.y = cropWindowRect.top - y
            }
            // Bottom-left corner
            3 -> {
                touchOffset.x = cropWindowRect.left - x
                touchOffset.y = cropWindowRect.bottom - y
            }
            // Bottom-right corner
            4 -> {
                touchOffset.x = cropWindowRect.right - x
                touchOffset.y = cropWindowRect.bottom - y
            }
            // Left edge
            5 -> {
                // Edge handles leave the other axis at zero, since that axis is not dragged.
                touchOffset.x = cropWindowRect.left - x
                touchOffset.y = 0f
            }
            // Top edge
            6 -> {
                touchOffset.x = 0f
                touchOffset.y = cropWindowRect.top - y
            }
            // Right edge
            7 -> {
                touchOffset.x = cropWindowRect.right - x
                touchOffset.y = 0f
            }
            // Bottom edge
            8 -> {
                touchOffset.x = 0f
                touchOffset.y = cropWindowRect.bottom - y
            }
            // Center
            9 -> {
                touchOffset.x = cropWindowRect.centerX() - x
                touchOffset.y = cropWindowRect.centerY() - y
            }
            else -> {
            }
        }
    }
}
