/*
 * Gson-mapped entry of a TranslationApiRes array: detectedLanguage nests one DetectedLanguage
 * object, and translations parses a JSON array into Translation objects.
 */
package com.example.playground.myapplication.data.translation_api_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TranslationApiResItem(
    @SerializedName("detectedLanguage")
    val detectedLanguage: com.example.playground.myapplication.data.translation_api_data.DetectedLanguage,
    @SerializedName("translations")
    val translations: List<com.example.playground.myapplication.data.translation_api_data.Translation>
)
