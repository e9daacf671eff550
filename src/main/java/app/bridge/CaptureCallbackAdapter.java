/*
 * Turns camera capture callbacks into outcomes of a FutureBridge completer. A completed capture
 * completes it with the result, a failed one fails it with a CaptureFailureInfo wrapping the
 * failure, and a cancelled one fails it with a "Camera is closed" message. With a null completer
 * all three callbacks do nothing.
 */
package app.bridge;

import android.hardware.camera2.CameraCaptureSession;

import app.core.CameraLog;
import app.core.CameraResult;
import app.core.CaptureCallbackBase;
import app.core.CaptureError;
import app.failure.CameraFailure;
import app.futures.FutureBridge;

public class CaptureCallbackAdapter extends CaptureCallbackBase {
    public final FutureBridge.ResultCompleter completer;
    public CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        // Chains with a null completer, so an adapter built this way ignores every callback and
        // only keeps the wrapped callback.
        this(null, null);
        this.callback = callback;
    }

    public CaptureCallbackAdapter(SessionController owner, FutureBridge.ResultCompleter completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCancelled() {
        if (this.completer != null) {
            CameraLog.failWithMessage("Camera is closed", completer);
        }
    }

    @Override
    public void onCaptureCompleted(CameraResult result) {
        if (this.completer != null) {
            this.completer.complete(result);
        }
    }

    @Override
    public void onCaptureFailed(CameraFailure failure) {
        if (this.completer != null) {
            this.completer.fail(new CaptureError.CaptureFailureInfo(failure));
        }
    }
}
