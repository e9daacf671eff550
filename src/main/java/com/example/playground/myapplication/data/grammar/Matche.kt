package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * This offset and length sit beside a nested Context that has its own offset and length.
 */
@Keep
data class Matche(
    @b_2("context") val context: Context,
    @b_2("length") val length: Int,
    @b_2("message") val message: String,
    @b_2("offset") val offset: Int,
    @b_2("replacements") val replacements: List<Replacement>,
    @b_2("rule") val rule: Rule,
    @b_2("sentence") val sentence: String,
    @b_2("shortMessage") val shortMessage: String,
    @b_2("type") val type: Type
)
