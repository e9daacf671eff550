/*
 * A read-only view of capture options keyed by Option; Option has no equals override, so keys
 * match by instance and not by id string.
 */
package app.core;

import java.util.Map;

/** A read-only set of capture options. */
public interface TemplateType {
    Map<Option<?>, Object> options();

    /** The key of one option. */
    final class Option<T> {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }
}
