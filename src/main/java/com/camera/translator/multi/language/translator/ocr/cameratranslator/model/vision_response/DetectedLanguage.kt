package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Language code with its confidence; this class enforces no range on the Double.
 */
@Keep
data class DetectedLanguage(
    @b_2("confidence")
    val confidence: Double,
    @b_2("languageCode")
    val languageCode: String
)
