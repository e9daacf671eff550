/*
 * Supplies ThreadLocalRandom.current() to AbstractPlatformRandom, which asks for it on every call.
 */
package je

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformThreadLocalRandom: ie.AbstractPlatformRandom() {

    override fun b(): Random {
        // Each thread gets its own generator, so callers never contend on a shared instance.
        return ThreadLocalRandom.current()
    }
}
