/*
 * Holds a completer that stays null until a caller assigns it.
 */
package shared;

import futures.FutureBridge;

/** Waits for the repeating request to start; the completer is finished when it does. */
public class RepeatingRequestWaiter {
    public FutureBridge.Completer<Object> completer;
}
