/*
 * Turns a processing session's numeric state into a name for messages.
 */
package androidx.appcompat.widget;

/** Names a processing session's state for messages. */
public final class ProcessingSessionStates {
    public static String nameOf(int state) {
        switch (state) {
            case 1: return "UNINITIALIZED";
            case 2: return "SESSION_INITIALIZED";
            case 3: return "ON_CAPTURE_SESSION_STARTED";
            case 4: return "ON_CAPTURE_SESSION_ENDED";
            case 5: return "CLOSED";
            // Any value outside 1 to 5 yields the four-letter string "null", never a null
            // reference.
            default: return "null";
        }
    }
}
