/*
 * Waits for a capture result whose auto-focus mode equals the requested one and whose timestamp
 * comes after a given point. When such a result arrives, it completes the auto-focus completer
 * held by the control object and clears it. The listener returns true once that result has been
 * seen.
 */
package app.bridge;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.concurrent.CaptureSession;

import java.util.Objects;

public final class AfModeMatcher implements CameraController.ResultListener {

    public final AutoFocusControl session;
    public final int afMode;
    public final long timestamp;

    public AfModeMatcher(AutoFocusControl session, int afMode, long timestamp) {
        this.session = session;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult captureResult) {
        AutoFocusControl control = this.session;
        int expectedMode = this.afMode;
        long waitForTimestamp = this.timestamp;
        Objects.requireNonNull(control);
        boolean matched = false;
        // The mode is unboxed directly, so the result must carry CONTROL_AF_MODE; on a mode
        // mismatch, matched stays false.
        if (captureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() == expectedMode) {
            boolean isAfter = CameraController.isResultAfter(captureResult, waitForTimestamp);
            matched = isAfter;
            if (isAfter) {
                CaptureSession.CaptureCallbacks<Void> completer = control.afCompleter;
                // Clearing the field after completing means a later matching result finds null and
                // completes nothing again, yet still returns true.
                if (completer != null) {
                    completer.complete(null);
                    control.afCompleter = null;
                }
                matched = true;
            }
        }
        return matched;
    }
}
