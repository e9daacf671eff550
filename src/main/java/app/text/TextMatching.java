/*
 * A substring test with optional case folding. Both sides are lowered with Locale.ROOT, so the
 * result does not change with the device language; "Abc" contains "BC" only when ignoreCase is
 * true.
 */
package app.text;

import java.util.Locale;

public final class TextMatching {
    /** Whether text contains query, ignoring case when asked. */
    public static boolean matches(String text, String query, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)) : text.contains(query);
    }
}
