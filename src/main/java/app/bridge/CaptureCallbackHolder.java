package app.bridge;

import android.hardware.camera2.CameraCaptureSession;

/** A camera2 capture callback that ignores every event. */
public final class CaptureCallbackHolder extends CameraCaptureSession.CaptureCallback {
}
