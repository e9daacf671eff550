/*
 * Gson model for one word: its box, its confidence, a required property and the list of Symbol
 * entries that make it up.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Word(
    @SerializedName("boundingBox")
    val boundingBox: BoundingBox,
    @SerializedName("confidence")
    val confidence: Double,
    @SerializedName("property")
    val property: Property,
    @SerializedName("symbols")
    val symbols: List<Symbol>
)
