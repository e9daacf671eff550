/*
 * One detected language: its code string and a Double confidence, both read as given from JSON.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetectedLanguage(
    @SerializedName("confidence")
    val confidence: Double,
    @SerializedName("languageCode")
    val languageCode: String
)
