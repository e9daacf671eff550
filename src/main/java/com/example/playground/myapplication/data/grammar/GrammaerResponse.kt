/*
 * Root of the grammar response, where Gson fills the language, the list of matches, the software
 * and the warnings from the JSON keys of the same names.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GrammaerResponse(
    @SerializedName("language") val language: Language,
    @SerializedName("matches") val matches: List<Matche>,
    @SerializedName("software") val software: Software,
    @SerializedName("warnings") val warnings: Warnings
)
