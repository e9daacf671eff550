/*
 * Holds a language name and code; @Keep stops shrinkers renaming it.
 */
package com.example.playground.myapplication.data

import androidx.annotation.Keep

@Keep
data class Language(val langName: String, val langCode: String)
