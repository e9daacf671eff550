/*
 * Holds the list of translations read from the JSON data object's translations array.
 */
package com.example.playground.myapplication.data.google_translate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("translations") val translations: List<Translation>
)
