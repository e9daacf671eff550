/*
 * Runs capture through a SessionProcessor over a DeviceSession: settings and requests are handed
 * straight to the processor, which stays fixed for the session's life. The pending fields, request
 * processor and output surfaces hold state between steps, and state starts at 1.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

import app.camera.CameraSurface;
import app.camera.CaptureSettings;
import app.camera.SessionSettings;

/**
 * A capture session run through a session processor. States: 1 uninitialized, 2 initialized,
 * 3 capture session started, 4 ended, 5 closed.
 */
public class ProcessingSession {
    public interface SessionProcessor {
        void onCaptureSessionStart(SessionRequestProcessor requestProcessor);

        void setParameters(SessionSettings settings);

        void startCapture(CaptureSettings request);
    }

    public interface SessionConfig {
        List<CameraSurface> getSurfaces();
    }

    public final DeviceSession captureSession;
    public final SessionProcessor sessionProcessor;
    public final List<CameraSurface> outputSurfaces = new ArrayList<>();
    public SessionConfig sessionConfig;
    public SessionRequestProcessor requestProcessor;
    public SessionSettings pendingSettings;
    public CaptureSettings pendingRequest;
    public int state = 1;

    public ProcessingSession(DeviceSession captureSession, SessionProcessor sessionProcessor) {
        this.captureSession = captureSession;
        this.sessionProcessor = sessionProcessor;
    }

    public void applySettings(SessionSettings settings) {
        // Forwarded immediately whatever the state; pendingSettings is not touched here.
        sessionProcessor.setParameters(settings);
    }

    public void issueRequests(List<CaptureSettings> requests) {
        // Each request starts separately in list order; an empty list starts nothing.
        for (CaptureSettings request : requests) {
            sessionProcessor.startCapture(request);
        }
    }
}
