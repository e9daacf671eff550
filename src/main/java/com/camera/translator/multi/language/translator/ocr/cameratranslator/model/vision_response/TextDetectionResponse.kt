/*
 * Top-level Gson model, where the JSON key "responses" maps to a list of Response entries.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextDetectionResponse(
    @SerializedName("responses")
    val responses: List<Response>
)
