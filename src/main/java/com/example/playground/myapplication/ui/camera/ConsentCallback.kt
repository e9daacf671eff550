/*
 * Callback that accepts a Boolean and does nothing with it.
 */
package com.example.playground.myapplication.ui.camera

object ConsentCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
