/*
 * One page of the annotation, with its width and height as integers, a property, and the blocks
 * found on it.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Page(
    @SerializedName("blocks")
    val blocks: List<Block>,
    @SerializedName("height")
    val height: Int,
    @SerializedName("property")
    val property: Property,
    @SerializedName("width")
    val width: Int
)
