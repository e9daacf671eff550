/*
 * Checks how FixedBlockSeekMap maps time to byte position for fixed-size frames, and that a zero
 * frame size fails when the map is built.
 */
package y7

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SeekMapTest {
    // 44100 Hz, 400-byte frames of 1152 samples, data from byte 100 to 10100: 25 frames.
    private val map = FixedBlockSeekMap(BlockFormat(0, 10000, 44100, 0, 400, 128000, null), 1152, 100, 10100)

    private fun points(t: Long) = map.getSeekPoints(t).let { listOf(it.first.timeUs, it.first.position, it.second.timeUs, it.second.position) }

    @Test
    fun framesMapToTimesAndBytePositions() {
        assertEquals(25L, map.d)
        assertEquals(261224L, map.a(10))
        assertTrue(map.isSeekable())
        // 25 × 1152 / 44100 Hz gives 653061 µs. For 300000 µs the frame is 11 (11.48 rounded
        // down): 11 × 1152 / 44100 = 287346 µs at byte 100 + 11 × 400 = 4500, and frame 12 is at
        // byte 4900.
        assertEquals(653061L, map.getDurationUs())
        // Between frames 11 and 12: both bracketing points.
        assertEquals(listOf(287346L, 4500L, 313469L, 4900L), points(300000))
    }

    @Test
    fun exactAndOutOfRangeTimesGiveOnePoint() {
        assertEquals(listOf(0L, 100L, 0L, 100L), points(0))
        // A far time is clamped to the last frame, 24, at byte 100 + 24 × 400 = 9700.
        assertEquals(listOf(map.a(24), 9700L, map.a(24), 9700L), points(1_000_000_000))
        map.getSeekPoints(0).let { assertSame(it.first, it.second) }
    }

    @Test(expected = ArithmeticException::class)
    fun zeroFrameSizeThrows() {
        FixedBlockSeekMap(BlockFormat(0, 10000, 44100, 0, 0, 0, null), 1152, 100, 10100)
    }
}
