/*
 * Gson-mapped warnings block holding one flag, read from the incompleteResults JSON key.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Warnings(
    @SerializedName("incompleteResults")
    val incompleteResults: Boolean
)
