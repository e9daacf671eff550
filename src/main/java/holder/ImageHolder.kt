/*
 * A single static bitmap slot, null until set; each assignment replaces the previous one.
 */
package holder

import android.graphics.Bitmap

/**
 * The picture handed from the camera or gallery to the cropper, and from the cropper to the result
 * screen.
 */
object ImageHolder {
    @JvmField
    var bitmap: Bitmap? = null
}
