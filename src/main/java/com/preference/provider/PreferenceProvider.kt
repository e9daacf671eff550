/*
 * Because context is lateinit, reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.preference.provider

import android.content.Context

/** Holds the application context, set by TranslatorApp. */
object PreferenceProvider {
    lateinit var context: Context
}
