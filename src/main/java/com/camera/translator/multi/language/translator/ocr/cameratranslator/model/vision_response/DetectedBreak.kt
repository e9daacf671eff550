/*
 * Holds a break kind as the raw string from the JSON "type" key.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetectedBreak(
    @SerializedName("type")
    val type: String
)
