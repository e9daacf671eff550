/*
 * EMPTY wraps Collections.emptyList in ImmList, so get throws IndexOutOfBoundsException for every
 * index.
 */
package collect;

import java.util.Collections;

/** The empty unchangeable list. */
public final class EmptyList {
    public static final ImmList EMPTY = new ImmList<>(Collections.emptyList());
}
