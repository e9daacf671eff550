/*
 * Defines a callback that accepts a Boolean and does nothing.
 */
package com.example.playground.myapplication.ui.dictionary

internal object BooleanIgnoringCallback : (Boolean) -> Unit { override fun invoke(b: Boolean) {} }
