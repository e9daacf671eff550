package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Text block with its box, confidence and paragraphs; blockType is a plain string, not an enum.
 */
@Keep
data class Block(
    @b_2("blockType")
    val blockType: String,
    @b_2("boundingBox")
    val boundingBox: BoundingBox,
    @b_2("confidence")
    val confidence: Double,
    @b_2("paragraphs")
    val paragraphs: List<Paragraph>,
    @b_2("property")
    val property: Property
)
