/*
 * Gson model for one point of a polygon or box, with integer x and y coordinates.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Vertice(
    @SerializedName("x")
    val x: Int,
    @SerializedName("y")
    val y: Int
)
