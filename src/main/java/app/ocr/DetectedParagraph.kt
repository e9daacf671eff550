/*
 * Holds one recognised paragraph: its bounding box, its text and whether it is flagged horizontal.
 */
package app.ocr

import android.graphics.RectF

data class DetectedParagraph(val boundingBox: RectF, val text : String, val horizontal : Boolean) {
    override fun toString(): String =
        "DetectedParagraphs(boundingBox=$boundingBox, text=$text, isHorizontol=$horizontal)"
}
