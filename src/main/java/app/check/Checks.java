/*
 * Throws IllegalStateException with the given message whenever expression is false, and returns
 * normally when it is true.
 */
package app.check;

/** State checks. */
public final class Checks {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
