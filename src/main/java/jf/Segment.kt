/*
 * Chains chunks of buffered bytes one after another through next.
 */
package jf

/** A piece of a buffer: bytes of [data] from [pos] (read position) up to [limit]. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField var next: Segment? = null
}
