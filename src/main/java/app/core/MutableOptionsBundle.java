/*
 * An option set that a request builder fills. create starts empty, and from copies a source's
 * options into a new map, so the builder never changes the source. values stays mutable, which
 * CaptureConfig.Builder relies on when it calls putAll.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** A mutable option set that a request builder fills. */
public final class MutableOptionsBundle extends MutableConfig {
    public MutableOptionsBundle(Map<Option<?>, Object> values) {
        super(values);
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle(new HashMap<>());
    }

    public static MutableOptionsBundle from(TemplateType source) {
        return new MutableOptionsBundle(new HashMap<>(source.options()));
    }
}
