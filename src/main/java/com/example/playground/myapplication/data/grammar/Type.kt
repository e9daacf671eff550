package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The kind of a match, e.g. "Other" or "Hint".
 */
@Keep
data class Type(
    @b_2("typeName") val typeName: String
)
