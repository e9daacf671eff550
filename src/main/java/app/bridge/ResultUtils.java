/*
 * Configures still capture as a chain of stages run around one capture. A Context collects the
 * stages and presents them as one combinedStage, which the pipeline's steps call: ResolveStep runs
 * its preCapture and FinishStep submits the captures through the Control. checkResult decides
 * whether a capture result shows auto-exposure and auto-focus settled, and waitForResult asks the
 * Control to wait for a result passing such a check within a time limit.
 */
package app.bridge;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.async.Future;
import app.compat.Tracker;
import app.future.PendingResult;

/** Still-capture pipeline configuration, its stages and capture-result checks. */
public class ResultUtils {
    public Object quirks;
    public int template;
    public Executor executor;
    public Control control;
    public boolean legacy;
    public TorchQuirk torchQuirk;

    /** The camera control the pipeline drives. */
    public interface Control {
        PendingResult waitForResult(long timeoutNs, ResultHolder.ResultCallback check);

        Future submitStillCaptures(List items, int flashType);
    }

    public static final class TorchQuirk {
        public boolean enabled;
    }

    /** One step run before and after the capture. */
    public interface Stage {
        boolean isResultNeeded();

        Future preCapture(Object captureResult);

        void postCapture();
    }

    public static final class ResultHolder {
        public interface ResultCallback {
            boolean check(TotalCaptureResult result);
        }
    }

    /**
     * Delegates to the control; the timeout is in nanoseconds and the check decides which result
     * ends the wait.
     */
    public static PendingResult waitForResult(long timeoutNs, Control control, ResultHolder.ResultCallback check) {
        return control.waitForResult(timeoutNs, check);
    }

    /** True once auto-exposure and (unless skipped) auto-focus have settled. */
    public static boolean checkResult(TotalCaptureResult result, boolean skipFocus) {
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        // A missing AE state counts as done, as do converged, flash-required and locked; AE
        // CONVERGED with AF FOCUSED_LOCKED gives true, while AE SEARCHING gives false whatever AF
        // reports.
        boolean aeDone = ae == null || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || ae == CaptureResult.CONTROL_AE_STATE_LOCKED;
        // skipFocus or a missing AF state counts as done; otherwise only the two locked states do,
        // so an active scan keeps the result false.
        boolean afDone = skipFocus || af == null || af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        return aeDone && afDone;
    }

    /** The stages of one capture and the pipeline parts they share. */
    public static final class Context {
        public final int template;
        public final Executor executor;
        public final Control control;
        public final boolean legacy;
        public final Tracker tracker;
        /**
         * Filled by the caller after construction; combinedStage reads it on every call, so stages
         * added later still take part.
         */
        public final List<Stage> stages = new ArrayList<>();
        public final Stage combinedStage = new Stage() {
            @Override
            public boolean isResultNeeded() {
                // True as soon as any stage needs the result; with no stages it is false.
                for (Stage stage : stages) {
                    if (stage.isResultNeeded()) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public Future preCapture(Object captureResult) {
                // Starting from a completed null future means an empty stage list still returns a
                // future.
                Future last = app.futures.Futures.immediate(null);
                for (Stage stage : stages) {
                    // Each stage's preCapture is called in list order, but only the last stage's
                    // future is returned and earlier ones are not waited on here.
                    last = stage.preCapture(captureResult);
                }
                return last;
            }

            @Override
            public void postCapture() {
                // Post-capture steps run in list order; an exception from one stops the rest.
                for (Stage stage : stages) {
                    stage.postCapture();
                }
            }
        };

        public Context(int template, Executor executor, Control control, boolean legacy, Tracker tracker) {
            this.template = template;
            this.executor = executor;
            this.control = control;
            this.legacy = legacy;
            this.tracker = tracker;
        }
    }

    /** Base of the stages: no capture result needed, nothing to do before or after. */
    public abstract static class BaseStage implements Stage {
        public final Control control;

        BaseStage(Control control) {
            this.control = control;
        }

        @Override
        public boolean isResultNeeded() {
            return false;
        }

        @Override
        public Future preCapture(Object captureResult) {
            // A completed future of the input, so a stage that adds nothing passes the result on
            // unchanged.
            return app.futures.Futures.immediate(captureResult);
        }

        @Override
        public void postCapture() {
        }
    }

    public static final class Reset extends BaseStage {
        public Reset(Control control) {
            super(control);
        }
    }

    /** Waits for auto-exposure and focus to settle before the capture. */
    public static final class ResultFlags extends BaseStage {
        public static final int DEFAULT_FLAGS = 0;
        /**
         * One second expressed in nanoseconds: 1,000,000,000 ns.
         */
        public static final long TIMEOUT = 1_000_000_000L;
        public final Control cameraControl;
        public final int flashMode;
        public final Executor executor;

        public ResultFlags(Control control, int flashMode, Executor executor) {
            super(control);
            // The same object as the inherited control field.
            this.cameraControl = control;
            this.flashMode = flashMode;
            this.executor = executor;
        }

        @Override
        public boolean isResultNeeded() {
            // Always true, so any Context holding this stage makes combinedStage.isResultNeeded
            // true.
            return true;
        }
    }

    public static final class Action extends BaseStage {
        public final int flashMode;
        public final Tracker tracker;

        public Action(Control control, int flashMode, Tracker tracker) {
            super(control);
            this.flashMode = flashMode;
            this.tracker = tracker;
        }
    }
}
