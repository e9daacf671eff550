/*
 * Wraps capture options and builds their string keys from camera2 CaptureRequest keys.
 */
package requestoptions;

import android.hardware.camera2.CaptureRequest;

import capture.ImmutableOptions;

/** Capture-request options wrapped for a capture; keys are "camera2.captureRequest.option.<name>". */
public final class RequestOptions {
    public final ImmutableOptions options;

    public RequestOptions(ImmutableOptions options) {
        this.options = options;
    }

    public static String captureRequestOption(CaptureRequest.Key<?> key) {
        // For a key named "android.control.aeMode", the result is
        // "camera2.captureRequest.option.android.control.aeMode".
        return "camera2.captureRequest.option." + key.getName();
    }
}
