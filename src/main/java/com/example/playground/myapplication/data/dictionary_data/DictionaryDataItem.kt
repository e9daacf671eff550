/*
 * One dictionary entry for a word: its phonetic text, origin, phonetic variants and meanings, each
 * bound by SerializedName to a JSON key.
 */
package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DictionaryDataItem(
    @SerializedName("meanings")
    val meanings: List<Meaning>,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("phonetic")
    val phonetic: String,
    @SerializedName("phonetics")
    val phonetics: List<Phonetic>,
    @SerializedName("word")
    val word: String
)
