/*
 * Holds only state: a monitor object and a reassignable termination completer, with no methods of
 * its own.
 */
package capture;

import futures.FutureBridge;

/** A surface whose termination is reported through the stored completer. */
public class DeferredSurface {
    public final Object lock = new Object();
    public FutureBridge.Completer<Object> terminationCompleter;
}
