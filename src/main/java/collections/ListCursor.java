package collections;

import java.util.ListIterator;

/** An iterator over a list that cannot be changed. */
public interface ListCursor<E> extends ListIterator<E> {
}
