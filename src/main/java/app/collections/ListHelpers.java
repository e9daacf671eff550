/*
 * Copies any Iterable into a new ArrayList and sorts the copy with the comparator, leaving the
 * source untouched; List.sort is stable, so equal items keep their iteration order.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ListHelpers {
    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>();
        for (T item : items) {
            sorted.add(item);
        }
        sorted.sort(comparator);
        return sorted;
    }
}
