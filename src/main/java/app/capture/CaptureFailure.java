/*
 * A checked exception that carries an int error code next to the message and cause; code is final,
 * so it never changes after construction.
 */
package app.capture;

/** Why a picture request failed: a code, a message and the cause. */
public final class CaptureFailure extends Exception {
    public final int code;

    public CaptureFailure(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
