/*
 * Bundles config values by key with the time they were fetched; both references are final, but the
 * map and the Date are kept as passed rather than copied.
 */
package app.configstore;

import java.util.Date;
import java.util.Map;

/** Config values as fetched at one time. */
public final class ConfigContainer {
    public final Map<String, String> values;
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
