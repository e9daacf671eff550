package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Kept by code shrinking; antonyms and synonyms are untyped lists.
 */
@Keep
data class Definition(
    @b_2("antonyms")
    val antonyms: List<Any>,
    @b_2("definition")
    val definition: String,
    @b_2("example")
    val example: String,
    @b_2("synonyms")
    val synonyms: List<Any>
)
