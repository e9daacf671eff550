/*
 * Holds the code and name strings read from the JSON detectedLanguage object.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetectedLanguage(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
