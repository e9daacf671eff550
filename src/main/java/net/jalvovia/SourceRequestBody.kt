/*
 * Request body backed by a ByteString; its reported length is the string's size, matching the
 * bytes writeTo copies, and it can be written more than once.
 */
package net.jalvovia

import java.io.IOException
import okio.BufferedSink
import okio.ByteString

class SourceRequestBody(
    private val source: ByteString,
    private val contentType: MediaType?,
) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = source.size.toLong()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(source)
    }
}
