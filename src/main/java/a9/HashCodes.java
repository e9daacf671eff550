/*
 * Helps compute hash codes step by step.
 */
package a9;

/** Hash-code helpers. */
public final class HashCodes {
  /** Mixes s into the running hash: (hash + s.hashCode()) * multiplier. */
  public static int d(String s, int hash, int multiplier) {
    // Example: d("a", 0, 31) gives (0 + 97) * 31 = 3007. Overflow wraps silently, and a null s
    // throws.
    return (hash + s.hashCode()) * multiplier;
  }
}
