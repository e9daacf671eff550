/*
 * Holds the length, offset and text read from a match's JSON context object, with the field names
 * fixed by @SerializedName.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Context(
    @SerializedName("length") val length: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("text") val text: String
)
