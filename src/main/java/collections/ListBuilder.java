/*
 * Computes the next backing-array size when a list outgrows its array.
 */
package collections;

/** Growing the backing array of a list being built. */
public final class ListBuilder {
    public static final class Capacity {
        /** Grows by half plus one, or to the next power of two above what is needed. */
        public static int expand(int oldCapacity, int minCapacity) {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // For example, old 10 grows to 16. If 40 is needed instead, highestOneBit(39) is
                // 32, shifted to 64. A need of exactly 32 gives 32.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // A size that overflowed to a negative number is clamped to Integer.MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
