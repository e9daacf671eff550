/*
 * One translated result, holding the translated text and the detected source language, both read
 * by Gson from the same-named JSON keys.
 */
package com.example.playground.myapplication.data.google_translate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Translation(
    @SerializedName("detectedSourceLanguage") val detectedSourceLanguage: String,
    @SerializedName("translatedText") val translatedText: String
)
