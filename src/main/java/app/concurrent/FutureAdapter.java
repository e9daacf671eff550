/*
 * Resolver receives a Completer to finish a future, and Completer inherits FutureBridge.Completer
 * without adding anything.
 */
package app.concurrent;

import futures.FutureBridge;

public final class FutureAdapter {
    public interface Resolver<T> {
        Object onResult(Completer<T> completer);
    }

    public static class Completer<T> extends FutureBridge.Completer<T> {
    }
}
