package com.camera.translator.multi.language.translator.ocr.cameratranslator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * One entry pairing a language code with its language string.
 */
@Keep
data class Text(
    @b_2("code")
    val code: String,
    @b_2("language")
    val language: String
)
