/*
 * Lets a reader see bytes that upstream has buffered without taking them. Each read asks upstream
 * to buffer past the peek offset, then copies from that offset into the sink. The upstream head
 * segment and its read position are captured at creation, or on the first read that finds data.
 * Any later change to them means upstream was consumed, and the next read fails.
 */
package jf

import java.io.IOException

/** A source that reads the prefix of another source without consuming it. */
class PeekSource(
  val upstream: BufferedSource
) : Source {
  var closed = false
  var pos = 0L
  val buffer = upstream.buffer()
  var expectedSegment: Segment? = buffer.headSegment
  /**
   * expectedPos holds the upstream head's pos value at creation; a change in it shows that upstream was read.
   */
  var expectedPos = if (expectedSegment != null) expectedSegment!!.pos else -1

  @Throws(IOException::class)
  override fun read(
    sink: Buffer,
    byteCount: Long
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    // The argument check runs before the closed check, so a negative count fails even on a closed
    // source.
    check(!closed) { "closed" }
    // Once upstream has consumed or changed its head, the peeked offsets no longer line up.
    check(
        expectedSegment == null || expectedSegment === buffer.headSegment && expectedPos == buffer.headSegment!!.pos) {
      "Peek source is invalid because upstream source was used"
    }
    if (byteCount == 0L) return 0L
    // Asks upstream to buffer one byte past the peeked offset; -1 means the end of the stream.
    if (!upstream.request(pos + 1)) return -1L
    // An empty buffer at creation has its head captured once data arrives.
    if (expectedSegment == null && buffer.headSegment != null) {
      expectedSegment = buffer.headSegment
      expectedPos = buffer.headSegment!!.pos
    }
    // Copies only bytes already buffered; pos counts bytes peeked without consuming them.
    val toCopy = minOf(byteCount, buffer.size - pos)
    // Example: the buffer holds 10 bytes, pos is 3 and byteCount is 100. Then 7 bytes are copied
    // starting at offset 3, and pos becomes 10.
    buffer.copyTo(sink, pos, toCopy)
    pos += toCopy
    return toCopy
  }

  override fun timeout(): Timeout {
    return upstream.timeout()
  }

  override fun close() {
    // Closing stops only this peek; upstream stays open.
    closed = true
  }
}
