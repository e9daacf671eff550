package app.crop

import android.graphics.RectF

/** The crop window: its rectangle and the size limits an edit must keep. */
class CropWindowHandler(
    val minCropWidth: Float,
    val minCropHeight: Float,
    val maxCropWidth: Float,
    val maxCropHeight: Float,
    val cropRect: RectF
)
