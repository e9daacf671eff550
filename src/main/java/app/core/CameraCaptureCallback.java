/*
 * Base for capture-outcome listeners: completion, cancellation and failure each default to a
 * no-op, so subclasses override only the events they need.
 */
package app.core;

import app.failure.CameraFailure;

/** Receives the outcome of one capture request; every callback does nothing unless overridden. */
public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CaptureResult result) {
    }

    public void onCaptureCancelled() {
    }

    public void onCaptureFailed(CameraFailure failure) {
    }
}
