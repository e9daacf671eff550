package media.decoder

import org.robolectric.annotation.Config
import android.app.Application
import app.decoder.StaticCues
import i7.o0_2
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
    private class Out : OutputBuffer() {
        override fun clear() {}
    }

    @Test
    fun flagsAreSetAndTestedAsBitMasks() {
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
        val start = o0_2(640, 480)
        val end = o0_2(1280, 720)
        val key = TrackKey("video", start, end, 0, 0)
        assertEquals(key, TrackKey("video", start, end, 0, 0))
        assertNotEquals(key, TrackKey("video", start, end, 0, 1))
        assertEquals(((506447 + "video".hashCode()) * 31 + start.hashCode()) * 31 + end.hashCode(), key.hashCode())
    }

    @Test
    fun trackKeyRejectsBadArguments() {
        val f = o0_2(1, 1)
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
        assertSame(cues, subtitle.getCues(5))
        assertTrue(subtitle.getCues(-1).isEmpty())
        assertEquals(0, subtitle.getNextEventTimeIndex(-1))
        assertEquals(-1, subtitle.getNextEventTimeIndex(0))
        assertTrue(runCatching { subtitle.getEventTime(1) }.exceptionOrNull() is IllegalArgumentException)
    }
}
