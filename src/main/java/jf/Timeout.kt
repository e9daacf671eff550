/*
 * Carries a timeout and an optional deadline. The deadline getter throws IllegalStateException
 * instead of answering while no deadline is set.
 */
package jf

/** Timeout settings: [timeoutNanos] is the timeout in nanoseconds (0 for none); [hasDeadline] tells whether a deadline is set. */
open class Timeout {
    @JvmField var hasDeadline = false
    @JvmField var timeoutNanos = 0L
    @JvmField var deadlineNanoTime = 0L

    /** The deadline as a System.nanoTime() value; only valid while [hasDeadline] is true. */
    fun deadlineNanoTime(): Long {
        check(hasDeadline) { "No deadline" }
        return deadlineNanoTime
    }
}
