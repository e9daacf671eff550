/*
 * Holds one process-wide static int, starting at zero.
 */
package app.bridge;

/** Capture session tracking. */
public final class SessionTracker {
    public static final class Holder {
        public static int value;
    }
}
