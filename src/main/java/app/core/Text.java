/*
 * Starts a StringBuilder with the given text, which Describer.describe can then complete.
 */
package app.core;

/** String building helper. */
public final class Text {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
