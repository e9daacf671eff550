/*
 * Converts one capture callback from the app's core type into a camera2 CaptureCallback and
 * appends it to the caller's list, rejecting the unsupported kind with an exception.
 */
package app.bridge;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.Objects;

import app.core.CameraCaptureCallback;
import app.core.UnsupportedCallback;

public final class CaptureCallbackUtil {
    public static void addCallback(
            CameraCaptureCallback cameraCaptureCallback,
            List<CameraCaptureSession.CaptureCallback> callbacks) {
        if (cameraCaptureCallback instanceof UnsupportedCallback) {
            Objects.requireNonNull((UnsupportedCallback) cameraCaptureCallback);
            // This callback type cannot be converted; fails with a NullPointerException.
            throw null;
        }
        // An adapter is unwrapped to the camera2 callback it already holds, so a callback set by
        // the configurer is not wrapped twice; anything else gets a new wrapper.
        if (cameraCaptureCallback instanceof CaptureCallbackAdapter) {
            callbacks.add(((CaptureCallbackAdapter) cameraCaptureCallback).callback);
        } else {
            callbacks.add(new CaptureCallbackWrapper(cameraCaptureCallback));
        }
    }
}
