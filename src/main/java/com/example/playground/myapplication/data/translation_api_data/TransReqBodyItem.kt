/*
 * With Gson's default naming, this entry serializes under a Text key, capital T kept.
 */
package com.example.playground.myapplication.data.translation_api_data

import androidx.annotation.Keep

@Keep
data class TransReqBodyItem(
    val Text: String
)
