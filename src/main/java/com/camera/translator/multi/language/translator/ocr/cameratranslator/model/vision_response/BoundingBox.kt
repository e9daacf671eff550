/*
 * The region of a Block or Paragraph, given as the list under "vertices".
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoundingBox(
    @SerializedName("vertices")
    val vertices: List<Vertice>
)
