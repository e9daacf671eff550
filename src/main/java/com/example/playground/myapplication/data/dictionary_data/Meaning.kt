package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Groups the definitions that share one part of speech.
 */
@Keep
data class Meaning(
    @b_2("definitions")
    val definitions: List<Definition>,
    @b_2("partOfSpeech")
    val partOfSpeech: String
)
