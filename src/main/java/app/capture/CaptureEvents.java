/*
 * Declares an empty Listener interface nested in a holder class that has no members of its own.
 */
package app.capture;

public final class CaptureEvents {
    public interface Listener {
    }
}
