package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Full text as one string, next to its page, block and paragraph structure.
 */
@Keep
data class FullTextAnnotation(
    @b_2("pages")
    val pages: List<Page>,
    @b_2("text")
    val text: String
)
