/*
 * Request body that sends byteCount bytes of content starting at offset; contentLength reports
 * byteCount, so the declared length matches what writeTo writes.
 */
package net.jalvovia

import java.io.IOException
import okio.BufferedSink

class ByteArrayRequestBody(
    private val content: ByteArray,
    private val contentType: MediaType?,
    private val byteCount: Int,
    private val offset: Int
) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = byteCount.toLong()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(content, offset, byteCount)
    }
}
