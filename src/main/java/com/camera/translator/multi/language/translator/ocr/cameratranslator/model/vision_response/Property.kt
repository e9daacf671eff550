/*
 * Gson model for a JSON object that holds the detected languages and an optional break entry,
 * which stays null when it is absent.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Property(
    @SerializedName("detectedLanguages")
    val detectedLanguages: List<DetectedLanguage>,
    @SerializedName("detectedBreak")
    val detectedBreak: DetectedBreak? = null
)
