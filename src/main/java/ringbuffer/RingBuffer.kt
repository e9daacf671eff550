/*
 * Stores up to capacity elements in a fixed array and maps logical index i to slot (head + i) mod
 * capacity. add appends at the logical end. Removals from either end clear the slot so that it
 * holds no reference.
 */
package ringbuffer

/** A fixed-capacity circular list: [count] elements from slot [head] of [elements], wrapping round. */
@Suppress("UNCHECKED_CAST")
class RingBuffer<E>(capacity: Int) : RingBufferList<E>(), RandomAccess {
    val elements = arrayOfNulls<Any?>(capacity)
    var head = 0
    var count = 0

    fun toPhysical(index: Int): Int = index % elements.size

    fun nextIndex(index: Int): Int = (index + 1) % elements.size

    override fun get(index: Int): E {
        // Example: with capacity 4, head 3 and count 2, get(1) reads slot (3 + 1) % 4 = 0.
        if (index !in 0 until count) throw IndexOutOfBoundsException("index: $index, size: $count")
        return elements[toPhysical(head + index)] as E
    }

    override fun add(element: E): Boolean {
        // A full buffer rejects add with IllegalStateException instead of overwriting the oldest
        // element.
        check(count < elements.size) { "ring buffer is full" }
        elements[toPhysical(head + count)] = element
        count++
        return true
    }

    fun removeFirst(): E {
        if (count == 0) throw NoSuchElementException("ring buffer is empty")
        val element = elements[head]
        elements[head] = null
        head = nextIndex(head)
        count--
        return element as E
    }

    fun removeLast(): E {
        if (count == 0) throw NoSuchElementException("ring buffer is empty")
        // Example: with capacity 4, head 3 and count 2, the last element sits in slot (3 + 2 - 1)
        // % 4 = 0.
        val index = toPhysical(head + count - 1)
        val element = elements[index]
        elements[index] = null
        count--
        return element as E
    }
}
