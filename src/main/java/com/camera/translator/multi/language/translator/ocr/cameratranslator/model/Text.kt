/*
 * One language entry, mapping the JSON keys "code" and "language" to fields through
 * @SerializedName.
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Text(
    @SerializedName("code")
    val code: String,
    @SerializedName("language")
    val language: String
)
