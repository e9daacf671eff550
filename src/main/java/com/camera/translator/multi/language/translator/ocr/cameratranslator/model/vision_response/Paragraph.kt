/*
 * One paragraph inside a Block, carrying its words, box, confidence and property; Page, Block and
 * Paragraph nest as pages, then blocks, then paragraphs, then words.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Paragraph(
    @SerializedName("boundingBox")
    val boundingBox: BoundingBox,
    @SerializedName("confidence")
    val confidence: Double,
    @SerializedName("property")
    val property: Property,
    @SerializedName("words")
    val words: List<Word>
)
