/*
 * Language of a grammar response, with its code and name strings plus a nested detectedLanguage
 * object read into DetectedLanguage.
 */
package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Language(
    @SerializedName("code") val code: String,
    @SerializedName("detectedLanguage") val detectedLanguage: DetectedLanguage,
    @SerializedName("name") val name: String
)
