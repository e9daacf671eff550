/*
 * Provides a listener type for repeating capture results and a check of whether a result's sensor
 * timestamp comes after a given time.
 */
package app.bridge;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Camera control helpers: listeners on repeating capture results. */
public final class CameraController {
    public interface ResultListener {
        boolean onCaptureResult(TotalCaptureResult captureResult);
    }

    public static boolean isResultAfter(TotalCaptureResult result, long timestamp) {
        Long sensorTime = result.get(CaptureResult.SENSOR_TIMESTAMP);
        // Strictly later only: no timestamp gives false, and so does 100 against 100.
        return sensorTime != null && sensorTime > timestamp;
    }
}
