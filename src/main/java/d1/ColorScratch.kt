/*
 * The ThreadLocal has no initial value, so get returns null until each thread sets its own array.
 */
package d1

object ColorScratch {
    /** Per-thread scratch buffer for colour conversions. */
    @JvmField
    val TEMP_ARRAY = ThreadLocal<DoubleArray>()
}
