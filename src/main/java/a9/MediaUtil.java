/*
 * Provides overflow-aware integer arithmetic for media timestamps and sizes.
 */
package a9;

/** Arithmetic helpers for media timestamps and sizes. */
public final class MediaUtil {
  /** value * multiplier / divisor without overflow where one divides the other exactly. */
  public static long scaleLargeTimestamp(long value, long multiplier, long divisor) {
    // When divisor is a whole multiple of multiplier, only one division is needed. Example: value
    // 3000, multiplier 1000, divisor 1000000 gives 3000 / 1000 = 3, truncated toward zero.
    if (divisor >= multiplier && divisor % multiplier == 0) {
      return value / (divisor / multiplier);
    } else if (divisor < multiplier && multiplier % divisor == 0) {
      return value * (multiplier / divisor);
    }
    // The fallback goes through a double, so results beyond 2^53 lose precision.
    return (long) (value * ((double) multiplier / divisor));
  }

  /** value limited to [min, max]. */
  public static long constrainValue(long value, long min, long max) {
    // When min exceeds max, the result is always min.
    return Math.max(min, Math.min(value, max));
  }

  /** numerator / denominator rounded up. */
  public static int ceilDivide(int numerator, int denominator) {
    // For positive arguments: (7 + 3 - 1) / 3 = 3. The sum can overflow when numerator is near
    // Integer.MAX_VALUE.
    return (numerator + denominator - 1) / denominator;
  }
}
