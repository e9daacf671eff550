/*
 * A mutable option set keyed by Option. from copies another TemplateType's options into a fresh
 * HashMap, so edits stay local, while options returns the live map. EMPTY shares one mutable map
 * among all of its users.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** A set of capture options that can be changed. */
public class MutableConfig implements TemplateType {
    public static final MutableConfig EMPTY = new MutableConfig(new HashMap<>());
    public final Map<Option<?>, Object> values;

    public MutableConfig(Map<Option<?>, Object> values) {
        this.values = values;
    }

    public static MutableConfig from(TemplateType source) {
        return new MutableConfig(new HashMap<>(source.options()));
    }

    @Override
    public Map<Option<?>, Object> options() {
        return values;
    }
}
