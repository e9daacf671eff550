package jf

/** Timeout settings: [c] is the timeout in nanoseconds (0 for none); [a] tells whether a deadline is set. */
open class k0_2 {
    @JvmField var a = false
    @JvmField var c = 0L
    @JvmField var b = 0L

    /** The deadline as a System.nanoTime() value; only valid while [a] is true. */
    fun c(): Long {
        check(a) { "No deadline" }
        return b
    }
}
