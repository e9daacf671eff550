/*
 * Wraps a CameraFailure in a checked exception whose message includes the failure's reason, so the
 * failure can travel through exception-based paths such as a failed future.
 */
package app.core;

import app.failure.CameraFailure;

/** Capture errors. */
public final class CaptureError {
    /** A capture that the camera reported as failed. */
    public static final class CaptureFailureInfo extends Exception {
        public final CameraFailure failure;

        public CaptureFailureInfo(CameraFailure failure) {
            super("Capture request failed with reason " + failure.reason);
            this.failure = failure;
        }
    }
}
