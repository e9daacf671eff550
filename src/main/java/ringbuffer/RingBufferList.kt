/*
 * Gives a ring buffer its java.util.List size and index removal by casting itself to RingBuffer,
 * so it only works when the instance really is a RingBuffer. removeAt checks the index and hands
 * either end to removeFirst or removeLast. For an interior element it shifts the shorter side of
 * the buffer one slot toward the gap in the backing array, with an extra step when that side wraps
 * past the array's end. It then clears the slot left empty, advances head if the front moved, and
 * lowers count by one.
 */
package ringbuffer

import java.util.AbstractList

abstract class RingBufferList<E> : AbstractList<E>() {
    final override val size: Int
        get() = (this as RingBuffer<E>).count

    @Suppress("UNCHECKED_CAST")
    final override fun removeAt(index: Int): E {
        val ringBuffer = this as RingBuffer<E>
        val size = ringBuffer.count

        val element: Any? = when {
            // Anything outside 0 until count fails before the array is touched.
            index !in 0 until size -> throw IndexOutOfBoundsException("index: $index, size: $size")
            index == ringBuffer.lastIndex -> ringBuffer.removeLast()
            index == 0 -> ringBuffer.removeFirst()
            else -> {
                val internalIndex = ringBuffer.toPhysical(index = ringBuffer.head + index)
                val removed = ringBuffer.elements[internalIndex]

                // Closer to the head: shift the elements before it one step right
                if (index < (ringBuffer.count shr 1)) {
                    val head = ringBuffer.head
                    val elements = ringBuffer.elements
                    // The removed slot lies at or after head, so nothing wraps between them and a
                    // single copy closes the gap.
                    if (internalIndex >= head) {
                        elements.copyInto(
                            destination = elements,
                            destinationOffset = head + 1,
                            startIndex = head,
                            endIndex = internalIndex
                        )
                    } else {
                        // Wrapped case, for example an 8-slot array with head 6 and the removed
                        // slot at 0: first shift slots before the gap right by one.
                        elements.copyInto(
                            destination = elements,
                            destinationOffset = 1,
                            startIndex = 0,
                            endIndex = internalIndex
                        )
                        // Carry the element in the array's last slot across the wrap into slot 0;
                        // in the example elements[7] moves to 0.
                        elements[0] = elements[elements.size - 1]
                        // Then shift head up to the second-to-last slot right by one; in the
                        // example slot 6 moves to 7.
                        elements.copyInto(
                            destination = elements,
                            destinationOffset = head + 1,
                            startIndex = head,
                            endIndex = elements.size - 1
                        )
                    }
                    // The old head slot is now a duplicate, so it is nulled and head moves one
                    // step forward.
                    ringBuffer.elements[ringBuffer.head] = null
                    ringBuffer.head = ringBuffer.nextIndex(ringBuffer.head)

                    // Closer to the tail: shift the elements after it one step left
                } else {
                    val elements = ringBuffer.elements
                    // indexLimit is the array slot that holds the last element.
                    val indexLimit = ringBuffer.toPhysical(index = ringBuffer.lastIndex + ringBuffer.head)
                    // No wrap between the removed slot and the tail, so one left shift ends at
                    // indexLimit.
                    if (internalIndex <= indexLimit) {
                        elements.copyInto(
                            destination = elements,
                            destinationOffset = internalIndex,
                            startIndex = internalIndex + 1,
                            endIndex = indexLimit + 1
                        )
                    } else {
                        elements.copyInto(
                            destination = elements,
                            destinationOffset = internalIndex,
                            startIndex = internalIndex + 1,
                            endIndex = elements.size
                        )
                        // Wrapped case: after shifting to the array's end, slot 0 moves into the
                        // last slot before the front part shifts left.
                        elements[elements.size - 1] = elements[0]
                        elements.copyInto(
                            destination = elements,
                            destinationOffset = 0,
                            startIndex = 1,
                            endIndex = indexLimit + 1
                        )
                    }
                    // The tail slot now holds a duplicate and is cleared; head stays where it is
                    // on this side.
                    ringBuffer.elements[indexLimit] = null
                }

                // size reads count, so this lowers count by exactly one.
                ringBuffer.count = ringBuffer.size - 1
                removed
            }
        }
        return element as E
    }
}
