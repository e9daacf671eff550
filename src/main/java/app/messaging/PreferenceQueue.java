/*
 * Holds the preferences, key and separator for a string list stored as one joined value, plus the
 * in-memory items.
 */
package app.messaging;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** A list of strings kept in preferences under one key, joined by a separator. */
public final class PreferenceQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final List<String> items = new ArrayList<>();

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
