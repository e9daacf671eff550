package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The picture itself, Base64-encoded.
 */
@Keep
data class Image(
    @b_2("content")
    val content: String
)
