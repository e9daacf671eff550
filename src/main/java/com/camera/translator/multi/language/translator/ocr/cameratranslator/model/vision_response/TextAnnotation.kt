/*
 * Gson model for one text annotation: its description text, its locale string and its bounding
 * polygon.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextAnnotation(
    @SerializedName("boundingPoly")
    val boundingPoly: BoundingPoly,
    @SerializedName("description")
    val description: String,
    @SerializedName("locale")
    val locale: String
)
