/*
 * Checks RingBuffer.removeAt on a wrapped buffer. It shifts whichever side of the gap is nearer
 * the removed index, keeping head and size in step.
 */
package ringbuffer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RingBufferListTest {
    // Capacity 8 with head at slot 6: A..F fill slots 6, 7, 0, 1, 2, 3.
    private fun wrapped() = RingBuffer<String>(8).apply {
        repeat(6) { add("x") }
        repeat(6) { removeFirst() }
        "ABCDEF".forEach { add(it.toString()) }
    }

    @Test
    fun removeNearHeadShiftsTheFrontAcrossTheArrayEnd() {
        val buffer = wrapped()
        // C sits in slot 0. Shifting A and B one slot forward, to slots 7 and 0, moves head from 6
        // to 7.
        assertEquals("C", buffer.removeAt(2))
        assertEquals(listOf("A", "B", "D", "E", "F"), buffer.toList())
        assertEquals(7, buffer.head)
        assertEquals(5, buffer.size)
    }

    @Test
    fun removeNearTailShiftsTheBackAndClearsTheOldTail() {
        val buffer = wrapped()
        // E sits in slot 2. F moves back from slot 3 to slot 2 and slot 3 is set to null, so head
        // stays 6.
        assertEquals("E", buffer.removeAt(4))
        assertEquals(listOf("A", "B", "C", "D", "F"), buffer.toList())
        assertEquals(6, buffer.head)
        assertNull(buffer.elements[3])
    }

    @Test
    fun endsAndBadIndexes() {
        val buffer = wrapped()
        assertEquals("F", buffer.removeAt(5))
        assertEquals("A", buffer.removeAt(0))
        assertEquals(listOf("B", "C", "D", "E"), buffer.toList())
        val e = runCatching { buffer.removeAt(4) }.exceptionOrNull()
        assertEquals("index: 4, size: 4", (e as IndexOutOfBoundsException).message)
    }
}
