/*
 * Exercises AsyncTimeout and PeekSource. The timeout tests use a Node whose timedOut callback
 * releases a latch, so a test can wait for the watchdog with a bounded await. The peek tests read
 * through PeekSource and then check that the upstream Buffer still holds every byte.
 */
package jf

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeoutAndPeekTest {
    private class Node(timeoutMs: Long) : AsyncTimeout() {
        val timedOut = CountDownLatch(1)
        /**
         * Set in init so the timeout is in place before any test calls enter.
         */
        init { timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMs) }
        override fun timedOut() = timedOut.countDown()
    }

    @Test
    fun watchdogTimesOutAnOperationThatRunsTooLong() {
        val node = Node(50)
        node.enter()
        // A 50 ms timeout against a 2 s wait leaves room for a slow watchdog thread; exit then
        // answers true because the timeout fired.
        assertTrue(node.timedOut.await(2, TimeUnit.SECONDS))
        assertTrue(node.exit())
    }

    @Test
    fun exitBeforeTheTimeoutAndEnterRules() {
        val node = Node(10_000)
        node.enter()
        val e = runCatching { node.enter() }.exceptionOrNull()
        assertEquals("Unbalanced enter/exit", e?.message)
        // The 10 s timeout has not passed, so exit reports false: nothing timed out.
        assertFalse(node.exit())
        // No timeout and no deadline: never queued.
        assertFalse(Node(0).apply { enter() }.exit())
        val cause = IOException("x")
        assertSame(cause, node.newTimeoutException(cause).cause)
        assertEquals("timeout", node.newTimeoutException(null).message)
    }

    @Test
    fun peekReadsAheadWithoutConsuming() {
        val upstream = Buffer().write("hello".toByteArray())
        val peek = PeekSource(upstream)
        val sink = Buffer()
        assertEquals(3L, peek.read(sink, 3))
        assertEquals(2L, peek.read(sink, 10))
        // Reads of 3 and then 2 bytes have used up all five bytes of hello, so the third read
        // signals the end with -1.
        assertEquals(-1L, peek.read(sink, 1))
        assertEquals("hello", String(sink.readByteArray(5)))
        assertEquals("hello", String(upstream.readByteArray(5)))
    }

    @Test
    fun peekErrors() {
        val upstream = Buffer().write("hello".toByteArray())
        val peek = PeekSource(upstream)
        assertEquals(0L, peek.read(Buffer(), 0))
        assertTrue(runCatching { peek.read(Buffer(), -1) }.exceptionOrNull() is IllegalArgumentException)
        upstream.readByteArray(1)
        val e = runCatching { peek.read(Buffer(), 1) }.exceptionOrNull()
        assertEquals("Peek source is invalid because upstream source was used", e?.message)
        peek.close()
        // After close the message is "closed", even though upstream has also changed, so a closed
        // source is reported first.
        assertEquals("closed", runCatching { peek.read(Buffer(), 1) }.exceptionOrNull()?.message)
    }
}
