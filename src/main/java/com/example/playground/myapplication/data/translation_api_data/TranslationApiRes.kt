/*
 * ArrayList of TranslationApiResItem, so Gson parses a top-level JSON array into it.
 */
package com.example.playground.myapplication.data.translation_api_data

import androidx.annotation.Keep

@Keep
class TranslationApiRes : ArrayList<TranslationApiResItem>()
