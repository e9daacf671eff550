/*
 * Gson-mapped detected language: a language string and a Double score, both read from JSON keys of
 * the same name.
 */
package com.example.playground.myapplication.data.translation_api_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetectedLanguage(
    @SerializedName("language")
    val language: String,
    @SerializedName("score")
    val score: Double
)
