/*
 * Declares how the camera device is opened: open and forceOpen take whether the call comes from a
 * scheduled reopen, and StateCallback decides through shouldRetry whether to try again.
 */
package app.bridge;

/** Opens the camera device and reopens it after errors. */
public abstract class DeviceController {
    public int state;

    public abstract void forceOpen(boolean fromScheduledReopen);

    public abstract void open(boolean fromScheduledReopen);

    /** The device state callback and its retry policy. */
    public abstract static class StateCallback {
        /**
         * this$0 and this$1 link callback and task to their owners by hand, so they must be
         * assigned before use.
         */
        public DeviceController this$0;

        public abstract boolean shouldRetry();

        /** A reopen attempt scheduled after an error; does nothing once cancelled. */
        public static final class ReopenTask {
            public StateCallback this$1;
            public boolean cancelled;
        }
    }
}
