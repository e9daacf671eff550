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
    private class Node(timeoutMs: Long) : a_2() {
        val timedOut = CountDownLatch(1)
        init { c = TimeUnit.MILLISECONDS.toNanos(timeoutMs) }
        override fun k() = timedOut.countDown()
    }

    @Test
    fun watchdogTimesOutAnOperationThatRunsTooLong() {
        val node = Node(50)
        node.h()
        assertTrue(node.timedOut.await(2, TimeUnit.SECONDS))
        assertTrue(node.i())
    }

    @Test
    fun exitBeforeTheTimeoutAndEnterRules() {
        val node = Node(10_000)
        node.h()
        val e = runCatching { node.h() }.exceptionOrNull()
        assertEquals("Unbalanced enter/exit", e?.message)
        assertFalse(node.i())
        // No timeout and no deadline: never queued.
        assertFalse(Node(0).apply { h() }.i())
        val cause = IOException("x")
        assertSame(cause, node.j(cause).cause)
        assertEquals("timeout", node.j(null).message)
    }

    @Test
    fun peekReadsAheadWithoutConsuming() {
        val upstream = e_2().write("hello".toByteArray())
        val peek = b0_2(upstream)
        val sink = e_2()
        assertEquals(3L, peek.a0(sink, 3))
        assertEquals(2L, peek.a0(sink, 10))
        assertEquals(-1L, peek.a0(sink, 1))
        assertEquals("hello", String(sink.readByteArray(5)))
        assertEquals("hello", String(upstream.readByteArray(5)))
    }

    @Test
    fun peekErrors() {
        val upstream = e_2().write("hello".toByteArray())
        val peek = b0_2(upstream)
        assertEquals(0L, peek.a0(e_2(), 0))
        assertTrue(runCatching { peek.a0(e_2(), -1) }.exceptionOrNull() is IllegalArgumentException)
        upstream.readByteArray(1)
        val e = runCatching { peek.a0(e_2(), 1) }.exceptionOrNull()
        assertEquals("Peek source is invalid because upstream source was used", e?.message)
        peek.close()
        assertEquals("closed", runCatching { peek.a0(e_2(), 1) }.exceptionOrNull()?.message)
    }
}
