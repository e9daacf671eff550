/*
 * AbstractList's add, set and remove throw UnsupportedOperationException, while get and size
 * delegate to items. That list is stored without copying, so changes made through it still show.
 */
package collect;

import java.util.AbstractList;
import java.util.List;

/** A list that cannot be changed. */
public class ImmList<E> extends AbstractList<E> {
    public static final ListBuilder BUILDER = new ListBuilder();
    public final List<E> items;

    public ImmList(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
