/*
 * Collects the capture callbacks a request will notify.
 */
package shared;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

/** A capture request being built, with the callbacks told of its outcome. */
public final class CaptureRequestSpec {
    public static final class Builder {
        public final List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();

        public void addCallback(CameraCaptureSession.CaptureCallback callback) {
            // Keeps insertion order and duplicates, so a callback added twice is stored twice.
            callbacks.add(callback);
        }
    }
}
