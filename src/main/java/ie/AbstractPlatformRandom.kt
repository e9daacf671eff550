/*
 * Forwards every kotlin Random call to the generator that b() returns, calling b() afresh each
 * time.
 */
package ie

/** A kotlin Random that takes every value from the java.util.Random that [b] gives. */
abstract class AbstractPlatformRandom : kotlin.random.Random() {
    abstract fun b(): java.util.Random

    /**
     * Keeps the top bitCount bits. For 8 the shift is 24 and the mask is all ones. For 0 the mask
     * is zero, so the result is 0.
     */
    override fun nextBits(bitCount: Int): Int = b().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = b().nextInt()

    override fun nextInt(until: Int): Int = b().nextInt(until)

    override fun nextLong(): Long = b().nextLong()

    override fun nextBoolean(): Boolean = b().nextBoolean()

    override fun nextDouble(): Double = b().nextDouble()

    override fun nextFloat(): Float = b().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { b().nextBytes(it) }
}
