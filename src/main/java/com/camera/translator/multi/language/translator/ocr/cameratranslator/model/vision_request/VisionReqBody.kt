/*
 * Top-level request body that Gson writes as a JSON object whose "requests" array holds Request
 * entries.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VisionReqBody(
    @SerializedName("requests")
    val requests: List<Request>
)
