/*
 * A session exposes one state callback, which is told when that session closes.
 */
package app.bridge;

/** A capture session and its state callback. */
public interface CaptureSessionHandle {
    StateCallback getStateCallback();

    interface StateCallback {
        void onClosed(CaptureSessionHandle session);
    }
}
