/*
 * Gson-mapped software block: apiVersion parses as Int and premium as Boolean, and the other
 * fields parse as strings.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * This class has no no-arg constructor, so Gson skips the constructor and a missing key leaves a
 * non-null property holding null.
 */
@Keep
data class Software(
    @SerializedName("apiVersion")
    val apiVersion: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("premium")
    val premium: Boolean,
    @SerializedName("premiumHint")
    val premiumHint: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("version")
    val version: String
)
