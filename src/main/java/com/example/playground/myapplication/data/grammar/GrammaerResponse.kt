package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Top-level grammar type; matches is a List, so it may be empty.
 */
@Keep
data class GrammaerResponse(
    @b_2("language") val language: Language,
    @b_2("matches") val matches: List<Matche>,
    @b_2("software") val software: Software,
    @b_2("warnings") val warnings: Warnings
)
