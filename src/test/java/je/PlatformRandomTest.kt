/*
 * Checks that PlatformThreadLocalRandom works through the current thread's ThreadLocalRandom and
 * that its bounded draws stay inside their ranges.
 */
package je

import java.util.concurrent.ThreadLocalRandom
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PlatformRandomTest {
    @Test
    fun usesTheThreadsOwnRandom() {
        val random = PlatformThreadLocalRandom()
        assertSame(ThreadLocalRandom.current(), random.b())
        assertSame(random.b(), random.b())
        assertTrue(random.nextInt(5) in 0 until 5)
        // Three bits give values 0 to 7.
        assertTrue(random.nextBits(3) in 0 until 8)
    }
}
