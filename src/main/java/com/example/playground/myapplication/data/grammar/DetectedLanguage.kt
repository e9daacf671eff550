package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Nested inside Language; code and name are both non-null Strings.
 */
@Keep
data class DetectedLanguage(
    @b_2("code") val code: String,
    @b_2("name") val name: String
)
