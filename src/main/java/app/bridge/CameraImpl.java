/*
 * Describes a camera's state as abstract hooks plus shared fields: a tracker of attached use
 * cases, the control, the current session, an integer state, the open device and a reopen
 * scheduler. Subclasses supply session creation, reset, close and state changes, and the fields
 * are public and mutable, so callers coordinate their own access.
 */
package app.bridge;

import android.hardware.camera2.CameraDevice;

import app.core.UseCaseTracker;

/** A camera device's state machine: its use cases, control, session and device. */
public abstract class CameraImpl {
    /**
     * Final, so one tracker serves the camera for its whole life.
     */
    public final UseCaseTracker useCaseState = new UseCaseTracker();
    public Control cameraControl;
    public Object captureSession;
    /**
     * A plain int whose values subclasses define; StateMapping.toIndex passes it through
     * unchanged.
     */
    public int state;
    public CameraDevice device;
    public ReopenScheduler reopenScheduler;

    /** A use case as the camera sees it: its id and its class. */
    public interface UseCaseInfo {
        String getUseCaseId();

        Class<?> getUseCaseType();
    }

    /** The camera's control: zoom, torch and pending requests. */
    public abstract static class Control {
        public Object zoomControl;
        public TorchControl captureControl;

        public abstract void cancelPending();

        public abstract void setActive(boolean active);
    }

    public interface TorchControl {
        void setTorch(boolean on);
    }

    public interface ReopenScheduler {
        boolean cancel();
    }

    public abstract void log(String message, Throwable error);

    public abstract void updateAttachedState();

    public abstract void updateSessionConfig();

    public abstract void resetCaptureSession(boolean abortInFlight);

    public abstract Object createCaptureSession();

    /**
     * Takes the new state, an error object and a flag; subclasses decide how the three are used.
     */
    public abstract void setState(int state, Object error, boolean notify);

    public abstract void finishClose(boolean abortInFlight);

    public abstract boolean isClosing();

    public abstract void closeDevice();

    public abstract void refreshSessionConfig();

    public abstract void openCaptureSession();
}
