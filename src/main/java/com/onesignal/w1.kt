package com.onesignal

/** App helpers: the banner request counter a and a lazy delegate e. */
object w1 {
    @JvmField
    var a = 0

    fun <T> e(initializer: () -> T): Lazy<T> = lazy(initializer)
}
