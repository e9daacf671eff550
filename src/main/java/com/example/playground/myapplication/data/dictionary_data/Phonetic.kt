package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * One pronunciation: a text value and an audio value, both non-null strings.
 */
@Keep
data class Phonetic(
    @b_2("audio")
    val audio: String,
    @b_2("text")
    val text: String
)
