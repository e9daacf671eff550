/*
 * Serves as a namespace for one checked exception whose only constructor takes a message.
 */
package cameracore;

public final class CameraControls {
    public static final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
