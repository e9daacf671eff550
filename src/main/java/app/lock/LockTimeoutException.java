/*
 * Unchecked exception for a lock not taken in time, keeping the underlying cause.
 */
package app.lock;

/** Thrown when a database lock could not be taken in time. */
public final class LockTimeoutException extends RuntimeException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
