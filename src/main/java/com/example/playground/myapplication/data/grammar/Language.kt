package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries its own code and name beside a nested DetectedLanguage.
 */
@Keep
data class Language(
    @b_2("code") val code: String,
    @b_2("detectedLanguage") val detectedLanguage: DetectedLanguage,
    @b_2("name") val name: String
)
