/*
 * Checks decoder building blocks directly, with no decoder running, under Robolectric with a plain
 * Application in place of the app's own. The growth tests fix the rule that a grown data buffer
 * reaches position plus the requested length and keeps its bytes, position and byte order.
 */
package media.decoder

import org.robolectric.annotation.Config
import android.app.Application
import app.decoder.StaticCues
import i7.Format
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subtitle.Cue

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecoderPartsTest {
    /**
     * The smallest OutputBuffer: clear does nothing, which is enough to try the inherited flag
     * methods.
     */
    private class Out : OutputBuffer() {
        override fun clear() {}
    }

    @Test
    fun flagsAreSetAndTestedAsBitMasks() {
        // 5 = 1 | 4. hasFlags is true only when every bit of the mask is set, so 0 passes and 3
        // fails because bit 2 is missing.
        val buffer = Out().apply { addFlags(5) }
        assertTrue(buffer.hasFlags(1) && buffer.hasFlags(0) && buffer.isKeyFrame && buffer.isFirstSample)
        assertFalse(buffer.hasFlags(3))
        assertFalse(buffer.isEndOfStream || buffer.isDecodeOnly)
        buffer.addFlags(Int.MIN_VALUE or 0x10000000)
        assertTrue(buffer.isEndOfStream && buffer.isDecodeOnly)
    }

    @Test
    fun cryptoInfoHasAPatternHolderFromApi24() {
        val holder = CryptoInfoHolder()
        assertSame(holder.platformCryptoInfo, holder.platformPatternHolder.platformCryptoInfo)
        assertEquals(0, holder.platformPatternHolder.pattern.encryptBlocks)
    }

    @Test
    fun trackKeysCompareByAllFieldsAndHashAsDocumented() {
        val start = Format(640, 480)
        val end = Format(1280, 720)
        val key = TrackKey("video", start, end, 0, 0)
        assertEquals(key, TrackKey("video", start, end, 0, 0))
        assertNotEquals(key, TrackKey("video", start, end, 0, 1))
        // Equality uses all five arguments, but the expected hash mixes only the name and the two
        // formats, so keys that differ only in the last ints share a hash.
        assertEquals(((506447 + "video".hashCode()) * 31 + start.hashCode()) * 31 + end.hashCode(), key.hashCode())
    }

    @Test
    fun trackKeyRejectsBadArguments() {
        val f = Format(1, 1)
        // Both ints set to 1, or an empty name, must throw IllegalArgumentException; a null format
        // must throw NullPointerException.
        assertTrue(runCatching { TrackKey("v", f, f, 1, 1) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { TrackKey("", f, f, 0, 0) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { TrackKey("v", null, f, 0, 0) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun staticCuesHaveOneEventAtZero() {
        val cues = listOf(Cue("hi"))
        val subtitle = StaticCues(cues)
        assertEquals(1, subtitle.eventTimeCount)
        assertEquals(0L, subtitle.getEventTime(0))
        // Any time from 0 on gets the same list; a time before the one event gets none.
        assertSame(cues, subtitle.getCues(5))
        assertTrue(subtitle.getCues(-1).isEmpty())
        // Gives the index of the first event after the time: 0 before it, and -1 once no event
        // remains.
        assertEquals(0, subtitle.getNextEventTimeIndex(-1))
        assertEquals(-1, subtitle.getNextEventTimeIndex(0))
        assertTrue(runCatching { subtitle.getEventTime(1) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun inputBufferGrowsKeepingWrittenBytesAndOrder() {
        val input = DecoderInputBuffer(1)
        input.ensureSpaceForWrite(100)
        assertEquals(100, input.data.capacity())
        input.data.order(java.nio.ByteOrder.LITTLE_ENDIAN).put(0, 7).position(60)
        input.ensureSpaceForWrite(50)
        // The growth target is position plus request: 60 + 50 = 110. Asking for 10 more at
        // position 60 needs only 70, so capacity stays 110.
        assertEquals(110, input.data.capacity())
        assertEquals(60, input.data.position())
        assertEquals(7.toByte(), input.data.get(0))
        assertEquals(java.nio.ByteOrder.LITTLE_ENDIAN, input.data.order())
        input.ensureSpaceForWrite(10)
        assertEquals(110, input.data.capacity())
        assertTrue(DecoderInputBuffer(2).apply { ensureSpaceForWrite(4) }.data.isDirect)
    }

    @Test
    fun fixedInputBufferRefusesToGrow() {
        val fixed = DecoderInputBuffer(0)
        assertEquals("Buffer too small (0 < 10)", runCatching { fixed.ensureSpaceForWrite(10) }.exceptionOrNull()?.message)
        val data = java.nio.ByteBuffer.allocate(100).position(60) as java.nio.ByteBuffer
        fixed.data = data
        // Position 60 plus 50 needs 110 bytes of a 100-byte buffer; the failed call leaves data
        // unchanged.
        assertEquals("Buffer too small (100 < 110)", runCatching { fixed.ensureSpaceForWrite(50) }.exceptionOrNull()?.message)
        assertSame(data, fixed.data)
    }

    @Test
    fun inputBufferFlipAndClear() {
        val input = DecoderInputBuffer(1).apply {
            ensureSpaceForWrite(8)
            data.position(3)
            addFlags(0x40000000)
            waitingForKeys = true
        }
        assertTrue(input.isEncrypted)
        // flipBuffers turns the write position 3 into the limit; clear2 then resets the flags and
        // waitingForKeys and restores the full limit of 8.
        input.flipBuffers()
        assertEquals(3, input.data.limit())
        input.clear2()
        assertEquals(0, input.flags)
        assertEquals(8, input.data.limit())
        assertFalse(input.waitingForKeys)
    }
}
