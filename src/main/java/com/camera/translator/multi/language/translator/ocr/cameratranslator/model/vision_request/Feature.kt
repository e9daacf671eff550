package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * One kind of detection asked for the image, e.g. DOCUMENT_TEXT_DETECTION.
 */
@Keep
data class Feature(
    @b_2("type")
    val type: String
)
