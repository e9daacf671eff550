/*
 * Gives read access to request tags by name. keys returns the live key set, so removing a name
 * from it removes the tag, and get returns null for an absent name. EMPTY is one shared instance.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Tags attached to a capture request, by name. */
public class OptionMap {
    public static final OptionMap EMPTY = new OptionMap(new HashMap<>());
    public final Map<String, Object> map;

    public OptionMap(Map<String, Object> map) {
        this.map = map;
    }

    public Set<String> keys() {
        return map.keySet();
    }

    public Object get(String key) {
        return map.get(key);
    }
}
