package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The picture itself, Base64-encoded.
 */
@Keep
data class Image(
    @SerializedName("content")
    val content: String
)
