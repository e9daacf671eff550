/*
 * FailedFuture is a ListenableResult already in its failed state. Listeners run at once on the
 * given executor, and cancel always returns false. get always throws ExecutionException wrapping
 * error, which CallbackListener unwraps back to the original.
 */
package d0;

import java.util.concurrent.Executor;

/** Futures that are already done. */
public final class ImmediateFuture {
    /** A future that has already failed. */
    public static final class FailedFuture<V> implements oa.ListenableResult {
        public final Throwable error;

        public FailedFuture(Throwable error) {
            this.error = error;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return false;
        }

        @Override
        public Object get() throws Exception {
            throw new java.util.concurrent.ExecutionException(error);
        }
    }
}
