/*
 * Top-level translate response wrapper, where Gson reads the JSON data key into Data.
 */
package com.example.playground.myapplication.data.google_translate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TranslationModel(
    @SerializedName("data") val data: Data
)
