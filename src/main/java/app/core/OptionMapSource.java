/*
 * Creates a fresh OptionMap with its own empty HashMap on each call, unlike the shared
 * OptionMap.EMPTY.
 */
package app.core;

import java.util.HashMap;

/** Makes empty tag maps. */
public final class OptionMapSource {
    public static OptionMap create() {
        return new OptionMap(new HashMap<>());
    }
}
