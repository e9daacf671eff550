package jf

import java.io.IOException

/** A source that reads the prefix of another source without consuming it. */
class b0_2(
  val a: h_2
) : j0_2 {
  var e = false
  var f = 0L
  val b = a.c()
  var c: e0_2? = b.a
  /**
   * d holds the upstream head's b value at creation; a change in it shows that upstream was read.
   */
  var d = if (c != null) c!!.b else -1

  @Throws(IOException::class)
  override fun a0(
    sink: e_2,
    byteCount: Long
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!e) { "closed" }
    // Once upstream has consumed or changed its head, the peeked offsets no longer line up.
    check(
        c == null || c === b.a && d == b.a!!.b) {
      "Peek source is invalid because upstream source was used"
    }
    if (byteCount == 0L) return 0L
    // Asks upstream to buffer one byte past the peeked offset; -1 means the end of the stream.
    if (!a.f0(f + 1)) return -1L
    // An empty buffer at creation has its head captured once data arrives.
    if (c == null && b.a != null) {
      c = b.a
      d = b.a!!.b
    }
    // Copies only bytes already buffered; f counts bytes peeked without consuming them.
    val toCopy = minOf(byteCount, b.b - f)
    b.u(sink, f, toCopy)
    f += toCopy
    return toCopy
  }

  override fun d(): k0_2 {
    return a.d()
  }

  override fun close() {
    // Closing stops only this peek; upstream stays open.
    e = true
  }
}
