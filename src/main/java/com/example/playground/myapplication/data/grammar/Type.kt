package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The kind of a match, e.g. "Other" or "Hint".
 */
@Keep
data class Type(
    @SerializedName("typeName") val typeName: String
)
