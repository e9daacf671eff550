/*
 * Declares a small controller contract that reports readiness and recording state, toggles mute
 * and torch, and exchanges its configuration as an ImageProxy.
 */
package app.bridge;

import androidx.camera.core.ImageProxy;
import app.core.SessionSettings;

public interface CameraControl {
    void setListener(SessionSettings.Builder onVideoRecorderListener);

    boolean isReady();

    boolean isRecording();

    void setMuted(boolean muted);

    void setTorch(boolean flash);

    ImageProxy getConfig();

    boolean applyConfig(ImageProxy config);
}
