/*
 * Appends middle then end to the caller's builder, which stays changed, and returns its whole
 * text.
 */
package app.core;

/** Finishes a text: the middle part, then the closing text. */
public final class TextJoiner {
    public static String join(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
