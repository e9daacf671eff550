package jf

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/** A timeout that a background watchdog thread enforces. */
open class a_2 : k0_2() {

    /** True if this node is currently in the queue. */
    var e = false

    /** The next node in the linked list. */
    var f: a_2? = null

    /** If scheduled, this is the time that the watchdog should time this out. */
    var g: Long = 0L

    /** Schedules this node with the watchdog thread, sorted by the time it should time out. */
    fun h() {
        val thisTimeoutNanos = c
        val hasDeadline = a
        if (thisTimeoutNanos == 0L && !hasDeadline) {
            return // No timeout and no deadline? Don't bother with the queue.
        }

        // All queue state is guarded by the class lock, which the watchdog also waits on.
        synchronized(a_2::class.java) {
            // Entering twice without i() would link the node twice and corrupt the list.
            check(!e) { "Unbalanced enter/exit" }
            e = true
            // The watchdog clears k when it exits after idling, so the next h() creates a new
            // sentinel and thread.
            if (k == null) {
                k = a_2()
                b_2().start()
            }
            val startNanos = System.nanoTime()
            // For a timeout of 5 s and a deadline 3 s away, g is startNanos plus 3 s.
            if (thisTimeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline, relative to the start time.
                g = startNanos + Math.min(thisTimeoutNanos, c() - startNanos)
            } else if (thisTimeoutNanos != 0L) {
                g = startNanos + thisTimeoutNanos
            } else if (hasDeadline) {
                g = c()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = g - startNanos
            // Walks past nodes due no later than this one, so equal deadlines keep their insertion
            // order.
            var prev = k!!
            while (true) {
                val next = prev!!.f ?: break
                // Differences from startNanos are compared rather than raw nanoTime values, which
                // stays correct if nanoTime wraps.
                if (remainingNanos < next.g - startNanos) break
                prev = next
            }
            f = prev!!.f
            prev!!.f = this
            // Only a new first node changes how long the watchdog must wait, so only then is it
            // woken.
            if (prev === k) {
                (a_2::class.java as java.lang.Object).notify() // Kick the watchdog thread.
            }
        }
    }

    /**
     * Call this after the operation scheduled by [h] has finished.
     *
     * @return true if the timeout occurred.
     */
    fun i(): Boolean {
        synchronized(a_2::class.java) {
            // The node was never queued because it had no timeout and no deadline, so it cannot
            // have timed out.
            if (!e) return false
            e = false

            // Remove the node from the linked list.
            var prev = k
            while (true) {
                // The watchdog unlinks a node before calling its k(), so absence from the list
                // means it timed out.
                if (prev == null) return true // Not in the list, meaning that a timeout occurred.
                if (prev.f === this) {
                    prev.f = f
                    f = null
                    return false // Removed from the list before a timeout occurred.
                }
                prev = prev.f
            }
        }
    }

    /**
     * Returns an [InterruptedIOException] describing a timeout, with [e] as its cause if
     * one is given.
     */
    open fun j(e: IOException?): IOException {
        val ioe = InterruptedIOException("timeout")
        if (e != null) {
            ioe.initCause(e)
        }
        return ioe
    }

    /**
     * Invoked by the watchdog thread when the time between calls to [h] and
     * [i] has exceeded the timeout. Default implementation is a no-op.
     */
    open fun k() {}

    /** Watches for operations that have timed out. */
    class b_2 : Thread("Okio Watchdog") {

        init {
            // Daemon, so a waiting watchdog never keeps the JVM alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: a_2?
                    synchronized(a_2::class.java) {
                        timedOut = a_2.a()
                        // Getting the sentinel back means the queue sat idle for the full idle
                        // timeout; clearing k under the lock makes the next h() start a new
                        // thread.
                        if (timedOut === a_2.k) {
                            a_2.k = null // The watchdog timed out!
                            return
                        }
                    }
                    // Null means the wait ended or the queue changed, so the loop checks again. A
                    // timed-out node's k() is then called outside the lock.
                    if (timedOut == null) {
                        continue
                    }
                    // Close the timed out node, if one was found.
                    timedOut!!.k()
                } catch (ignored: InterruptedException) {
                }

            }
        }
    }

    companion object a_3 {
        /** Sentinel head of the list of pending timeouts, sorted in deadline order. */
        var k: a_2? = null

        /** How long the watchdog waits on an empty queue before exiting, in milliseconds. */
        val i = TimeUnit.SECONDS.toMillis(60)

        /** The idle timeout [i] in nanoseconds. */
        val j = TimeUnit.MILLISECONDS.toNanos(i)

        /**
         * Removes and returns the head node once it has timed out. Returns null if the
         * queue changed while waiting, or the sentinel [k] if the queue stayed empty for
         * the idle timeout.
         */
        @Throws(InterruptedException::class)
        fun a(): a_2? {
            // Get the next eligible node.
            val head = a_2.k
            // k is non-null here because only the watchdog calls this, and it clears k only just
            // before it exits.
            val next = head!!.f

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (next == null) {
                val startNanos = System.nanoTime()
                (a_2::class.java as java.lang.Object).wait(a_2.i)
                // Both checks are needed because wait() can return early on notify or spuriously.
                return if (a_2.k!!.f == null && (System.nanoTime() - startNanos) >= a_2.j) {
                    a_2.k // The idle timeout elapsed.
                } else {
                    return null // The situation has changed.
                }
            }

            // A node due in 2,500,000 ns gives a wait of 2 ms plus 500,000 ns.
            var waitNanos = next.g - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Split the wait into milliseconds and the remaining nanoseconds.
                val waitMillis = waitNanos / 1000000L
                // The remainder stays below 1,000,000, so it fits wait's int nanos argument.
                waitNanos -= waitMillis * 1000000L
                (a_2::class.java as java.lang.Object).wait(waitMillis, waitNanos.toInt())
                // The head is checked again after waking, since an earlier node may have been
                // queued meanwhile.
                return null
            }

            // The head of the queue has timed out. Remove it.
            a_2.k!!.f = next.f
            next.f = null
            return next
        }
    }
}
