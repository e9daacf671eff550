/*
 * Turns one still capture's camera2 outcome into the completer's result: completion finishes it
 * with null, and failure fails it with an IllegalStateException naming the failure reason.
 */
package app.bridge;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import session.SessionFutures;

/** Completes the still-capture completer with the capture's outcome. */
public final class StillCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CapturePipeline.StillCaptureTask task;
    public final SessionFutures.CaptureCallbacks completer;

    public StillCaptureCallback(CapturePipeline.StillCaptureTask task, SessionFutures.CaptureCallbacks completer) {
        this.task = task;
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The capture result itself is not passed on; waiters only learn that the capture
        // finished.
        completer.complete(null);
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // The reason is camera2's integer code joined to the text, so a reason of 0 gives "Capture
        // request failed with reason 0".
        completer.fail(new IllegalStateException("Capture request failed with reason " + failure.getReason()));
    }
}
