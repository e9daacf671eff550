package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * One entry per word, holding its meanings and phonetic variants.
 */
@Keep
data class DictionaryDataItem(
    @b_2("meanings")
    val meanings: List<Meaning>,
    @b_2("origin")
    val origin: String,
    @b_2("phonetic")
    val phonetic: String,
    @b_2("phonetics")
    val phonetics: List<Phonetic>,
    @b_2("word")
    val word: String
)
