/*
 * Stores a reference to the experiments JSONArray without copying it, so the array's contents stay
 * mutable.
 */
package configcache;

import org.json.JSONArray;

/** Activated config values with the experiments that came with them. */
public final class ConfigContainer {
    public final JSONArray experimentsArray;

    public ConfigContainer(JSONArray experimentsArray) {
        this.experimentsArray = experimentsArray;
    }
}
