package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each entry in Matche.replacements wraps a single String value.
 */
@Keep
data class Replacement(
    @b_2("value") val value: String
)
