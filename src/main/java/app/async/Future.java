/*
 * Wraps a Guava ListenableFuture of Object so callers can register completion listeners;
 * addListener passes each listener and its executor straight to the wrapped future.
 */
package app.async;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** A result that arrives later; listeners run once it is done. */
public class Future {
    public final ListenableFuture<Object> delegate;

    public Future(ListenableFuture<Object> delegate) {
        this.delegate = delegate;
    }

    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }
}
