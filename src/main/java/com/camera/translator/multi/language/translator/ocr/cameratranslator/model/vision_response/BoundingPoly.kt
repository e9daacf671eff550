package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as BoundingBox but a separate type; neither converts to the other.
 */
@Keep
data class BoundingPoly(
    @b_2("vertices")
    val vertices: List<Vertice>
)
