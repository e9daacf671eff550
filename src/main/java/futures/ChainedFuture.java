/*
 * Wraps a Guava ListenableFuture; transform returns a new wrapper and leaves this one unchanged.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import app.async.Future;
import app.futures.Chain;
import app.futures.Function;

/** A future whose value is passed through asynchronous steps. */
public final class ChainedFuture {
    public final ListenableFuture<Object> delegate;

    public ChainedFuture(ListenableFuture<Object> delegate) {
        this.delegate = delegate;
    }

    public static ChainedFuture from(ListenableFuture<Object> future) {
        return new ChainedFuture(future);
    }

    public ChainedFuture transform(Function step, Executor executor) {
        // The delegate is wrapped in Future and chained through Chain with the step and executor,
        // and only the resulting delegate is kept.
        return new ChainedFuture(Chain.from(new Future(delegate)).transform(step, executor).delegate);
    }
}
