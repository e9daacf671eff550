/*
 * The callback receives the configured capture session, integer flags, and whether a surface was
 * configured.
 */
package camerasession;

import android.hardware.camera2.CameraCaptureSession;

public interface SessionCallback {
    void onSessionConfigured(CameraCaptureSession session, int flags, boolean configuredSurface);
}
