/*
 * Fails a completer with an IllegalStateException that carries the message, so the waiter receives
 * that exception as the failure.
 */
package app.core;

import app.futures.FutureBridge;

/** Camera failure reporting. */
public final class CameraLog {
    public static void failWithMessage(String message, FutureBridge.ResultCompleter completer) {
        completer.fail(new IllegalStateException(message));
    }
}
