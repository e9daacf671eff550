/*
 * Holds capture options in a map keyed by Option object.
 */
package a0;

import java.util.HashMap;
import java.util.Map;

/** Capture options that can be changed. */
public class MutableOptionsBundle implements Config {
    public final Map<Config.Option<?>, Object> values = new HashMap<>();

    /**
     * The priority is accepted but not stored, so a later insert for the same option replaces the
     * earlier value whatever the priority.
     */
    public void insertOption(Config.Option option, Config.OptionPriority priority, Object value) {
        values.put(option, value);
    }
}
