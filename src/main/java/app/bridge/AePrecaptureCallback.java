/*
 * Bridges a camera2 capture callback to a future: when the triggered capture completes, its
 * TotalCaptureResult is set on the completer, resolving whatever waits on it.
 */
package app.bridge;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import futures.FutureBridge;

/** Completes the pre-capture completer once the triggered capture has reported back. */
public final class AePrecaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CapturePipeline.FocusControl focusControl;
    public final FutureBridge.Completer completer;

    public AePrecaptureCallback(CapturePipeline.FocusControl focusControl, FutureBridge.Completer completer) {
        this.focusControl = focusControl;
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // With no completer nobody is waiting and the result is dropped; failed captures reach the
        // base class's empty handler and never set it.
        if (completer != null) {
            completer.set(result);
        }
    }
}
