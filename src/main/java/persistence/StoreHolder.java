/*
 * Holds one fixed reference to an event store list.
 */
package persistence;

import java.util.List;

public class StoreHolder {
    public final List<Object> eventStore;

    public StoreHolder(List<Object> eventStore) {
        this.eventStore = eventStore;
    }
}
