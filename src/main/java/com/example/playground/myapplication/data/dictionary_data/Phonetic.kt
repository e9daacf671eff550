/*
 * A phonetic spelling and its audio string, read from the JSON keys text and audio.
 */
package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Phonetic(
    @SerializedName("audio")
    val audio: String,
    @SerializedName("text")
    val text: String
)
