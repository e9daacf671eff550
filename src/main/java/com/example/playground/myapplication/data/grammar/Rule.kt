/*
 * Gson-mapped model of one rule: each property reads the JSON key named in its @SerializedName,
 * and category holds a nested Category object.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Rule(
    @SerializedName("category")
    val category: Category,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("issueType")
    val issueType: String,
    @SerializedName("subId")
    val subId: String
)
