/*
 * Presents an int array as a List of Integer without copying it. get boxes array[index] on each
 * call and size is the array length, so changes to the array show through. An out-of-range index
 * throws ArrayIndexOutOfBoundsException, and add or set throw UnsupportedOperationException.
 */
package app.collect;

import java.util.AbstractList;

/** Collection helpers. */
public final class CollectionUtils {
    /** A list view of an int array. */
    public static final class ArrayIntList extends AbstractList<Integer> {
        public final int[] array;

        public ArrayIntList(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
