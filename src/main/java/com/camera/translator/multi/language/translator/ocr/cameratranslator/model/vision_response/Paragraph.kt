package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as Block except blockType, with words in place of paragraphs.
 */
@Keep
data class Paragraph(
    @b_2("boundingBox")
    val boundingBox: BoundingBox,
    @b_2("confidence")
    val confidence: Double,
    @b_2("property")
    val property: Property,
    @b_2("words")
    val words: List<Word>
)
