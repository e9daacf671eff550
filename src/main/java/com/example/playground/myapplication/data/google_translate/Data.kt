package com.example.playground.myapplication.data.google_translate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Nested under TranslationModel.data; each list entry is one Translation.
 */
@Keep
data class Data(
    @b_2("translations") val translations: List<Translation>
)
