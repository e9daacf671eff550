/*
 * Gson fills this from JSON whose "text" key holds the language entries.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Languages(
    @SerializedName("text")
    val text: List<Text>
)
