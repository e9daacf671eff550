package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Offset and length are plain Ints with no range declared here.
 */
@Keep
data class Context(
    @b_2("length") val length: Int,
    @b_2("offset") val offset: Int,
    @b_2("text") val text: String
)
