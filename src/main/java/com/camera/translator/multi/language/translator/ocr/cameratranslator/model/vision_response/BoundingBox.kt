package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Vertices stay in the order received; their count and shape are not checked here.
 */
@Keep
data class BoundingBox(
    @b_2("vertices")
    val vertices: List<Vertice>
)
