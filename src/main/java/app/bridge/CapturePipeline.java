/*
 * Groups the still-capture parts as nested classes: Control owns a FocusControl linked back to it,
 * a Torch and a list collecting every submitted request, while AePrecaptureRunner and ResultFlags
 * each hold a Control, the runner with its own PipelineState.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

import capture.CaptureSettings;
import session.SessionFutures;

/** The still-capture pipeline's parts: camera control, focus, torch and pipeline state. */
public final class CapturePipeline {
    public static final class Control {
        public final FocusControl focusControl = new FocusControl(this);
        public final Torch torch = new Torch();
        public final List<CaptureSettings> submitted = new ArrayList<>();

        public void submitCaptureRequests(List<CaptureSettings> requests) {
            // Requests are only appended, never sent or cleared here, so the list grows with each
            // call; an empty list adds nothing.
            submitted.addAll(requests);
        }
    }

    public static final class FocusControl {
        public final Control cameraControl;
        public boolean isActive;
        /**
         * Starts at 1 and is a mutable field.
         */
        public int template = 1;

        FocusControl(Control cameraControl) {
            this.cameraControl = cameraControl;
        }
    }

    public static final class Torch {
        public boolean on;

        public void enable(SessionFutures.CaptureCallbacks completer, boolean enabled) {
            // The flag is set before the completer completes, so whoever resumes on completion
            // sees the new torch state; the completion value is null.
            on = enabled;
            completer.complete(null);
        }
    }

    public static final class PipelineState {
        public boolean isAePrecaptureTriggered;
    }

    public static final class AePrecaptureRunner {
        public final Control cameraControl;
        /**
         * Each runner gets its own PipelineState, so the pre-capture flag is never shared between
         * runners.
         */
        public final PipelineState pipelineState = new PipelineState();

        public AePrecaptureRunner(Control cameraControl) {
            this.cameraControl = cameraControl;
        }
    }

    public static final class ResultFlags {
        public final Control control;

        public ResultFlags(Control control) {
            this.control = control;
        }
    }

    public static final class StillCaptureTask {
    }
}
