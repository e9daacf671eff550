/*
 * Offers a byte stream's buffer, a way to fill that buffer, and the stream's timeout.
 */
package jf

/** A source with a buffer: [buffer] is the buffer, [request] buffers at least byteCount bytes or says the stream ended. */
interface BufferedSource {
    fun buffer(): Buffer

    fun request(byteCount: Long): Boolean

    fun timeout(): Timeout
}
