/*
 * Tracks pending timeouts in one class-wide linked list, sorted by due time, headed by a sentinel
 * and guarded by the AsyncTimeout class lock. enter() inserts a node and starts a watchdog thread
 * if none is running. exit() unlinks the node and reports whether the watchdog got there first.
 * The watchdog sleeps on the class monitor until the first node is due, unlinks it and calls its
 * timedOut(), and it quits after a minute with nothing queued. Each enter() must be paired with
 * exactly one exit().
 */
package jf

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/** A timeout that a background watchdog thread enforces. */
open class AsyncTimeout : Timeout() {

    /** True if this node is currently in the queue. */
    var inQueue = false

    /** The next node in the linked list. */
    var next: AsyncTimeout? = null

    /** If scheduled, this is the time that the watchdog should time this out. */
    var timeoutAt: Long = 0L

    /** Schedules this node with the watchdog thread, sorted by the time it should time out. */
    fun enter() {
        // Both values are read once, so the checks and arithmetic below agree even if the timeout
        // is changed meanwhile.
        val thisTimeoutNanos = timeoutNanos
        val hasDeadline = hasDeadline
        if (thisTimeoutNanos == 0L && !hasDeadline) {
            return // No timeout and no deadline? Don't bother with the queue.
        }

        // All queue state is guarded by the class lock, which the watchdog also waits on.
        synchronized(AsyncTimeout::class.java) {
            // Entering twice without exit() would link the node twice and corrupt the list.
            check(!inQueue) { "Unbalanced enter/exit" }
            // Set before linking; exit() relies on it to tell a node that was never queued from
            // one the watchdog has already removed.
            inQueue = true
            // The watchdog clears head when it exits after idling, so the next enter() creates a new
            // sentinel and thread.
            if (head == null) {
                // The sentinel is never entered, so it carries no deadline and only anchors the
                // list.
                head = AsyncTimeout()
                Watchdog().start()
            }
            // All due times are measured from this one reading.
            val startNanos = System.nanoTime()
            // For a timeout of 5 s and a deadline 3 s away, timeoutAt is startNanos plus 3 s.
            if (thisTimeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline, relative to the start time.
                timeoutAt = startNanos + Math.min(thisTimeoutNanos, deadlineNanoTime() - startNanos)
            } else if (thisTimeoutNanos != 0L) {
                // Timeout only: 5 s gives startNanos plus 5,000,000,000.
                timeoutAt = startNanos + thisTimeoutNanos
            } else if (hasDeadline) {
                // Deadline only: the absolute nanoTime deadline is used as it is, and one already
                // past makes the node due at once.
                timeoutAt = deadlineNanoTime()
            } else {
                // Unreachable, since the early return above handles the case with neither a
                // timeout nor a deadline.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = timeoutAt - startNanos
            // Walks past nodes due no later than this one, so equal deadlines keep their insertion
            // order.
            var prev = head!!
            while (true) {
                // At the end of the list, the node goes last.
                val next = prev!!.next ?: break
                // Differences from startNanos are compared rather than raw nanoTime values, which
                // stays correct if nanoTime wraps.
                if (remainingNanos < next.timeoutAt - startNanos) break
                prev = next
            }
            // Example: with nodes due in 1 s and 4 s, a node due in 3 s stops at the 4 s node and
            // is linked after the 1 s node. Since prev is not head, no notify follows.
            next = prev!!.next
            prev!!.next = this
            // Only a new first node changes how long the watchdog must wait, so only then is it
            // woken.
            if (prev === head) {
                (AsyncTimeout::class.java as java.lang.Object).notify() // Kick the watchdog thread.
            }
        }
    }

    /**
     * Call this after the operation scheduled by [enter] has finished.
     *
     * @return true if the timeout occurred.
     */
    fun exit(): Boolean {
        // Same lock as enter() and the watchdog, so a node cannot be unlinked by both at once.
        synchronized(AsyncTimeout::class.java) {
            // The node was never queued because it had no timeout and no deadline, so it cannot
            // have timed out.
            if (!inQueue) return false
            // Cleared first, so a timed-out node may call enter() again after this call.
            inQueue = false

            // Remove the node from the linked list.
            var prev = head
            while (true) {
                // The watchdog unlinks a node before calling its timedOut(), so absence from the list
                // means it timed out.
                if (prev == null) return true // Not in the list, meaning that a timeout occurred.
                // Compared by identity; the inQueue check keeps each node in the list at most
                // once.
                if (prev.next === this) {
                    // Clearing next drops the stale link before the node can be entered again.
                    prev.next = next
                    next = null
                    return false // Removed from the list before a timeout occurred.
                }
                prev = prev.next
            }
        }
    }

    /**
     * Returns an [InterruptedIOException] describing a timeout, with [e] as its cause if
     * one is given.
     */
    open fun newTimeoutException(e: IOException?): IOException {
        // The message is always timeout, and the given exception, when present, becomes the cause.
        val ioe = InterruptedIOException("timeout")
        if (e != null) {
            ioe.initCause(e)
        }
        return ioe
    }

    /**
     * Invoked by the watchdog thread when the time between calls to [enter] and
     * [exit] has exceeded the timeout. Default implementation is a no-op.
     */
    open fun timedOut() {}

    /** Watches for operations that have timed out. */
    class Watchdog : Thread("Okio Watchdog") {

        init {
            // Daemon, so a waiting watchdog never keeps the JVM alive.
            isDaemon = true
        }

        override fun run() {
            // Runs until awaitTimeout hands back the sentinel after an idle minute.
            while (true) {
                try {
                    // Declared outside the lock so that the node chosen under the lock can be
                    // handled after it is released.
                    var timedOut: AsyncTimeout?
                    synchronized(AsyncTimeout::class.java) {
                        // This must be called while holding the class lock, since awaitTimeout
                        // waits on that monitor.
                        timedOut = AsyncTimeout.awaitTimeout()
                        // Getting the sentinel back means the queue sat idle for the full idle
                        // timeout; clearing head under the lock makes the next h() start a new
                        // thread.
                        if (timedOut === AsyncTimeout.head) {
                            AsyncTimeout.head = null // The watchdog timed out!
                            return
                        }
                    }
                    // Null means the wait ended or the queue changed, so the loop checks again. A
                    // timed-out node's timedOut() is then called outside the lock.
                    if (timedOut == null) {
                        continue
                    }
                    // Close the timed out node, if one was found.
                    timedOut!!.timedOut()
                } catch (ignored: InterruptedException) {
                }

            }
        }
    }

    companion object {
        /** Sentinel head of the list of pending timeouts, sorted in deadline order. */
        var head: AsyncTimeout? = null

        /** How long the watchdog waits on an empty queue before exiting, in milliseconds. */
        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

        /** The idle timeout [IDLE_TIMEOUT_MILLIS] in nanoseconds. */
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * Removes and returns the head node once it has timed out. Returns null if the
         * queue changed while waiting, or the sentinel [head] if the queue stayed empty for
         * the idle timeout.
         */
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Get the next eligible node.
            val head = AsyncTimeout.head
            // head is non-null here because only the watchdog calls this, and it clears k only just
            // before it exits.
            val next = head!!.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (next == null) {
                // wait releases the class lock, so enter() can insert a node and notify meanwhile.
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as java.lang.Object).wait(AsyncTimeout.IDLE_TIMEOUT_MILLIS)
                // Both checks are needed because wait() can return early on notify or spuriously.
                return if (AsyncTimeout.head!!.next == null && (System.nanoTime() - startNanos) >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head // The idle timeout elapsed.
                } else {
                    return null // The situation has changed.
                }
            }

            // A node due in 2,500,000 ns gives a wait of 2 ms plus 500,000 ns.
            var waitNanos = next.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Split the wait into milliseconds and the remaining nanoseconds.
                val waitMillis = waitNanos / 1000000L
                // The remainder stays below 1,000,000, so it fits wait's int nanos argument.
                waitNanos -= waitMillis * 1000000L
                (AsyncTimeout::class.java as java.lang.Object).wait(waitMillis, waitNanos.toInt())
                // The head is checked again after waking, since an earlier node may have been
                // queued meanwhile.
                return null
            }

            // The head of the queue has timed out. Remove it.
            AsyncTimeout.head!!.next = next.next
            // The node is detached with next cleared. Its inQueue stays true until its own exit()
            // clears it, so calling enter() on it before then fails the check.
            next.next = null
            return next
        }
    }
}
