/*
 * Keeps bytes in a singly linked chain of segments. write appends a copy at the tail,
 * readByteArray consumes from the head, and copyTo reads a range without consuming it. size counts
 * the unread bytes.
 */
package jf

/** A byte buffer made of segments: [headSegment] is the head segment and [size] the byte count. It is its own buffered source. */
class Buffer : BufferedSource {
    @JvmField var headSegment: Segment? = null
    @JvmField var size = 0L

    override fun buffer(): Buffer = this

    /**
     * Nothing more can be loaded, so this only reports whether enough bytes are already buffered.
     */
    override fun request(byteCount: Long): Boolean = size >= byteCount

    override fun timeout(): Timeout = Timeout()

    fun write(source: ByteArray): Buffer {
        if (source.isEmpty()) return this
        // The array is copied, so later changes by the caller do not reach the buffer.
        val segment = Segment(source.copyOf(), 0, source.size)
        var tail = headSegment
        if (tail == null) headSegment = segment else {
            while (tail!!.next != null) tail = tail.next
            tail.next = segment
        }
        size += source.size
        return this
    }

    /** Removes and returns the first byteCount bytes. */
    fun readByteArray(byteCount: Long): ByteArray {
        require(byteCount in 0..size) { "byteCount: $byteCount, size: $size" }
        val out = ByteArray(byteCount.toInt())
        var done = 0
        while (done < out.size) {
            val head = headSegment!!
            // Example: with segments of 3 and 4 bytes, reading 5 takes 3 and then 2. The emptied
            // first segment is unlinked, pos 2 is left in the second, and size ends at 2.
            val n = minOf(out.size - done, head.limit - head.pos)
            head.data.copyInto(out, done, head.pos, head.pos + n)
            head.pos += n
            done += n
            if (head.pos == head.limit) headSegment = head.next
        }
        size -= byteCount
        return out
    }

    /** Copies byteCount bytes starting at offset to out, leaving this buffer as it is. */
    fun copyTo(out: Buffer, offset: Long, byteCount: Long): Buffer {
        require(offset >= 0 && byteCount >= 0 && offset + byteCount <= size) { "offset: $offset, byteCount: $byteCount, size: $size" }
        var skip = offset
        var left = byteCount
        var s = headSegment
        while (s != null && left > 0) {
            val len = s.limit - s.pos
            // Example: with segments of 3 and 4 bytes, offset 4 skips the first segment and leaves
            // skip at 1, so the copy starts at pos + 1 of the second.
            if (skip >= len) {
                skip -= len
            } else {
                val from = s.pos + skip.toInt()
                val n = minOf(left, (s.limit - from).toLong()).toInt()
                out.write(s.data.copyOfRange(from, from + n))
                left -= n
                skip = 0
            }
            s = s.next
        }
        return out
    }
}
