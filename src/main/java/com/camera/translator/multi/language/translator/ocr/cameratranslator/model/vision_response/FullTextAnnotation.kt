/*
 * Recognized text as one flat string under "text", plus its pages, which nest down to blocks,
 * paragraphs and words.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FullTextAnnotation(
    @SerializedName("pages")
    val pages: List<Page>,
    @SerializedName("text")
    val text: String
)
