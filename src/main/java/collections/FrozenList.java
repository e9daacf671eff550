/*
 * asList exposes the first count slots of an array as a read-only list, and empty is a shared
 * iterator over nothing.
 */
package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Lists that cannot be changed. */
public final class FrozenList {
    public static final ListCursor empty = new EmptyCursor();

    public static List asList(Object[] items, int count) {
        // Arrays.asList wraps items without copying, so later writes to the array show through. A
        // count below zero or above items.length makes subList throw IndexOutOfBoundsException.
        return Collections.unmodifiableList(Arrays.asList(items).subList(0, count));
    }

    /**
     * Behaves like an iterator at position 0 of an empty list: nothing forward or back, nextIndex
     * 0, previousIndex -1, and every mutator refused.
     */
    static final class EmptyCursor implements ListCursor<Object> {
        public boolean hasNext() { return false; }
        public Object next() { throw new java.util.NoSuchElementException(); }
        public boolean hasPrevious() { return false; }
        public Object previous() { throw new java.util.NoSuchElementException(); }
        public int nextIndex() { return 0; }
        public int previousIndex() { return -1; }
        public void remove() { throw new UnsupportedOperationException(); }
        public void set(Object o) { throw new UnsupportedOperationException(); }
        public void add(Object o) { throw new UnsupportedOperationException(); }
    }
}
