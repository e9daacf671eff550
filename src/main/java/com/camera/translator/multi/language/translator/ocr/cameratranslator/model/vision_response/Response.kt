/*
 * Gson model for one response entry, which pairs a single full-text annotation object with a list
 * of text annotations.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Response(
    @SerializedName("fullTextAnnotation")
    val fullTextAnnotation: FullTextAnnotation,
    @SerializedName("textAnnotations")
    val textAnnotations: List<TextAnnotation>
)
