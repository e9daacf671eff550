package com.example.playground.myapplication.data.google_translate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Top-level type: holds Data, which holds the Translation list.
 */
@Keep
data class TranslationModel(
    @b_2("data") val data: Data
)
