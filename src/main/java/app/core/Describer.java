/*
 * Appends value, through String.valueOf so that null becomes "null", then end, and returns the
 * whole text; the builder passed in is changed as well.
 */
package app.core;

/** Finishes a description: the value, then the closing text. */
public final class Describer {
    public static String describe(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
