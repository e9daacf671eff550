/*
 * Damping math: for value 12, threshold 10, factor 4 and base 10, dampen gives 10 + 2 / 4 = 10.5;
 * a factor of 0 gives Infinity or NaN, because float division does not throw.
 */
package app.core

object MathUtils {
    /** Slows a value past [threshold]: [base] plus the overshoot divided by [factor]. */
    fun dampen(value: Float, threshold: Float, factor: Float, base: Float): Float =
        base + (value - threshold) / factor
}
