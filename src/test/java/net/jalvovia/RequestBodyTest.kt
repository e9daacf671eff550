/*
 * Checks how request bodies write themselves to an Okio sink and report their length and media
 * type. It also checks that a body with no length override reports -1.
 */
package net.jalvovia

import okhttp3.MediaType.Companion.toMediaType
import okio.Buffer
import okio.BufferedSink
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestBodyTest {
    private val text = "text/plain".toMediaType()

    @Test
    fun bodiesWriteTheirBytesAndReportTheirLength() {
        // The last two arguments are length then offset: 3 bytes from offset 1 of hello give ell.
        val slice = ByteArrayRequestBody("hello".toByteArray(), text, 3, 1)
        val sink = Buffer()
        slice.writeTo(sink)
        assertEquals("ell", sink.readUtf8())
        assertEquals(3L, slice.contentLength())
        assertEquals(text, slice.contentType())

        // A source body's length is its byte count, 2 for hi.
        val whole = SourceRequestBody("hi".encodeUtf8(), text)
        whole.writeTo(sink)
        assertEquals("hi", sink.readUtf8())
        assertEquals(2L, whole.contentLength())
    }

    @Test
    fun lengthIsUnknownUnlessOverridden() {
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = null
            override fun writeTo(sink: BufferedSink) {}
        }
        assertEquals(-1L, body.contentLength())
        assertTrue(Interceptor.DEFAULT is support.DefaultInterceptor)
    }
}
