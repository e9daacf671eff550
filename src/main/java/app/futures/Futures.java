/*
 * Makes an already-completed future and views a Chain as a plain Future sharing its delegate.
 */
package app.futures;

import androidx.concurrent.futures.ResolvableFuture;

import app.async.Future;

/** Future helpers. */
public final class Futures {
    public static Future immediate(Object value) {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set(value);
        return new Future(future);
    }

    public static Future wrap(Chain chain) {
        // No copy: completing the chain's delegate completes this future too.
        return new Future(chain.delegate);
    }
}
