/*
 * One dictionary definition with an example, parsed by Gson; antonyms and synonyms are lists of
 * untyped Any.
 */
package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Definition(
    @SerializedName("antonyms")
    val antonyms: List<Any>,
    @SerializedName("definition")
    val definition: String,
    @SerializedName("example")
    val example: String,
    @SerializedName("synonyms")
    val synonyms: List<Any>
)
