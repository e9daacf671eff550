/*
 * Lets asynchronous steps run one after another, each transform giving a new Chain fed by the
 * step's own future.
 */
package app.futures;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

import app.async.Future;

/** A future whose value is passed through asynchronous steps. */
public final class Chain extends Future {
    public final Future future;

    public Chain(Future future) {
        super(future.delegate);
        this.future = future;
    }

    public static Chain from(Future future) {
        // An existing Chain is returned as is rather than wrapped again.
        return future instanceof Chain ? (Chain) future : new Chain(future);
    }

    public Chain transform(Function step, Executor executor) {
        ResolvableFuture<Object> out = ResolvableFuture.create();
        future.addListener(() -> {
            try {
                // Inside the listener the source's value is read and handed to step; any exception
                // here fails out.
                Future next = step.apply(future.delegate.get());
                next.addListener(() -> {
                    try {
                        // The step's future is waited on too, and its value or failure is copied
                        // into out.
                        out.set(next.delegate.get());
                    } catch (Exception e) {
                        out.setException(e);
                    }
                }, executor);
            } catch (Exception e) {
                out.setException(e);
            }
        }, executor);
        return new Chain(new Future(out));
    }
}
