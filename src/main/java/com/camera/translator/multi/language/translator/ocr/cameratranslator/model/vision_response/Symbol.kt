/*
 * Gson model for one symbol: its text, bounding box and confidence score, plus an optional
 * property that defaults to null.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Symbol(
    @SerializedName("boundingBox")
    val boundingBox: BoundingBox,
    @SerializedName("confidence")
    val confidence: Double,
    @SerializedName("property")
    val property: Property? = null,
    @SerializedName("text")
    val text: String
)
