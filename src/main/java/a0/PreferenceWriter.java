/*
 * Writes one string preference and then returns the shared AppPreferences instance.
 */
package a0;

import android.content.SharedPreferences;
import id.AppPreferences;

/** Stores a string preference, then gives back the app's preferences. */
public final class PreferenceWriter {
    public static id.AppPreferences a(SharedPreferences preferences, String key, String value) {
        // apply() commits in memory at once and writes to disk in the background, so the call
        // doesn't block.
        preferences.edit().putString(key, value).apply();
        return AppPreferences.getInstance();
    }
}
