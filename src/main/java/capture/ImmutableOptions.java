/*
 * from snapshots a MutableOptions: its values map is copied in insertion order into a read-only
 * map, so later inserts never show. Priorities are not carried over.
 */
package capture;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableOptions {
    public final Map<Object, Object> values;

    private ImmutableOptions(Map<Object, Object> values) {
        this.values = values;
    }

    public static ImmutableOptions from(MutableOptions options) {
        return new ImmutableOptions(Collections.unmodifiableMap(new LinkedHashMap<>(options.values)));
    }
}
