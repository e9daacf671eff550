package com.example.playground.myapplication.data.google_translate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null Strings, declared with no default values.
 */
@Keep
data class Translation(
    @b_2("detectedSourceLanguage") val detectedSourceLanguage: String,
    @b_2("translatedText") val translatedText: String
)
