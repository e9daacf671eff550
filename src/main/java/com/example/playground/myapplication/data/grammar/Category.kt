/*
 * Maps a JSON object with id and name strings, and @Keep stops R8 from stripping or renaming it.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
