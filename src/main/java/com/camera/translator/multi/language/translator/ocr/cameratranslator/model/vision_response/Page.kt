package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Width and height are Ints; blocks carry the layout found on this page.
 */
@Keep
data class Page(
    @b_2("blocks")
    val blocks: List<Block>,
    @b_2("height")
    val height: Int,
    @b_2("property")
    val property: Property,
    @b_2("width")
    val width: Int
)
