/*
 * Has the same "vertices" list shape as BoundingBox, yet is a separate type for Gson to bind.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoundingPoly(
    @SerializedName("vertices")
    val vertices: List<Vertice>
)
