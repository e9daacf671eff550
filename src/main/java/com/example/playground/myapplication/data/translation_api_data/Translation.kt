/*
 * Gson-mapped translation: text and to are read from JSON keys of the same name, both as non-null
 * strings.
 */
package com.example.playground.myapplication.data.translation_api_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Translation(
    @SerializedName("text")
    val text: String,
    @SerializedName("to")
    val to: String
)
