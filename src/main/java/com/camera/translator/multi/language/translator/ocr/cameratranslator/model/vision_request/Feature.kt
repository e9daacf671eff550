package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One kind of detection asked for the image, e.g. DOCUMENT_TEXT_DETECTION.
 */
@Keep
data class Feature(
    @SerializedName("type")
    val type: String
)
