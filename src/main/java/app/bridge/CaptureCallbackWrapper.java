/*
 * Holds a CameraCaptureCallback inside a camera2 CaptureCallback subclass; no events are
 * overridden, so the base class's empty handlers run.
 */
package app.bridge;

import android.hardware.camera2.CameraCaptureSession;

import app.core.CameraCaptureCallback;

/** The camera2 form of a {@link CameraCaptureCallback}. */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    public final CameraCaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureCallback callback) {
        this.callback = callback;
    }
}
