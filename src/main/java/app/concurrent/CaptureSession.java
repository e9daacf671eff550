/*
 * Declares CaptureCallbacks, whose complete takes the value for a pending future and returns a
 * boolean.
 */
package app.concurrent;

/** Capture session types. */
public final class CaptureSession {
    /** Completes a pending future. */
    public interface CaptureCallbacks<T> {
        boolean complete(T value);
    }
}
