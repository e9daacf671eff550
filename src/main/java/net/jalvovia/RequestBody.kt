/*
 * Base for request bodies: subclasses supply the media type and write their bytes, and a length of
 * -1 means unknown.
 */
package net.jalvovia

import java.io.IOException
import okio.BufferedSink

abstract class RequestBody {
    abstract fun contentType(): MediaType?

    @Throws(IOException::class)
    open fun contentLength(): Long = -1L

    @Throws(IOException::class)
    abstract fun writeTo(sink: BufferedSink)

    companion object
}
