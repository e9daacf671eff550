package collections;

import java.util.Comparator;

/** An ordering of values. */
public interface Comparison<T> extends Comparator<T> {
}
