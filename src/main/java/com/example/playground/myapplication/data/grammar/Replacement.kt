/*
 * Holds one value string from an entry in a match's replacements array.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Replacement(
    @SerializedName("value") val value: String
)
