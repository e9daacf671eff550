/*
 * One entry of the response's matches list, holding an offset and length with a message, short
 * message, sentence, context and a list of replacements, plus a rule and a type, each taken by
 * Gson from the JSON key named in @SerializedName.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Matche(
    @SerializedName("context") val context: Context,
    @SerializedName("length") val length: Int,
    @SerializedName("message") val message: String,
    @SerializedName("offset") val offset: Int,
    @SerializedName("replacements") val replacements: List<Replacement>,
    @SerializedName("rule") val rule: Rule,
    @SerializedName("sentence") val sentence: String,
    @SerializedName("shortMessage") val shortMessage: String,
    @SerializedName("type") val type: Type
)
