/*
 * One text block of a page, holding its paragraphs, bounding box, confidence and property.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Block(
    @SerializedName("blockType")
    val blockType: String,
    @SerializedName("boundingBox")
    val boundingBox: BoundingBox,
    @SerializedName("confidence")
    val confidence: Double,
    @SerializedName("paragraphs")
    val paragraphs: List<Paragraph>,
    @SerializedName("property")
    val property: Property
)
