/*
 * Adds an onCaptureCompleted overload for CameraResult; it overloads rather than overrides, so
 * which method runs depends on the argument's static type.
 */
package app.core;

/** A capture callback whose completed result is a {@link CameraResult}. */
public abstract class CaptureCallbackBase extends CameraCaptureCallback {
    public void onCaptureCompleted(CameraResult result) {
    }
}
