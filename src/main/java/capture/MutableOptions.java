/*
 * Two insertion-ordered maps share the same keys, and insertOption writes to both. Re-inserting a
 * key replaces its value and priority but keeps the key's first position. The last insert always
 * wins, whatever the priority.
 */
package capture;

import java.util.LinkedHashMap;
import java.util.Map;

/** Capture options keyed by option, each with the priority it was inserted under. */
public class MutableOptions {
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public final Map<Object, OptionConfig.Priority> priorities = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insertOption(Object key, OptionConfig.Priority priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }
}
