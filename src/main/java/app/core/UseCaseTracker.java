/*
 * Keeps a map from use-case id to attached and active flags, and answers which ids are attached,
 * or both attached and active. Both lists come back in the order the ids were first put into the
 * map, since a LinkedHashMap keeps insertion order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The use cases a camera knows, by id, and whether each is attached and active. */
public final class UseCaseTracker {
    public final Map<String, Entry> useCases = new LinkedHashMap<>();

    public static final class Entry {
        public boolean attached;
        public boolean active;
    }

    public boolean isAttached(String id) {
        Entry entry = useCases.get(id);
        // An unknown id counts as not attached.
        return entry != null && entry.attached;
    }

    public Collection<String> getAttached() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Entry> e : useCases.entrySet()) {
            if (e.getValue().attached) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    public Collection<String> getActive() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Entry> e : useCases.entrySet()) {
            // An entry marked active but not attached is left out.
            if (e.getValue().attached && e.getValue().active) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }
}
