package com.camera.translator.multi.language.translator.ocr.cameratranslator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Kept from code shrinking; the language entries are read from key "text".
 */
@Keep
data class Languages(
    @b_2("text")
    val text: List<Text>
)
