/*
 * Listener hands a ChainedFuture's outcome to exactly one of a Callback's two methods.
 */
package futures;

/** Callbacks run when a future is done. */
public final class FutureCallbacks {
    public interface Callback<V> {
        void onSuccess(V value);

        void onFailure(Throwable error);
    }

    /** Passes the finished future's value or failure to the callback. */
    public static final class Listener<V> implements Runnable {
        public final ChainedFuture future;
        public final Callback<V> callback;

        public Listener(ChainedFuture future, Callback<V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            V value;
            try {
                // get() blocks until the future is done, so run should be scheduled only after
                // completion.
                value = (V) future.delegate.get();
            } catch (java.util.concurrent.ExecutionException e) {
                // The ExecutionException is unwrapped, so the callback sees the underlying failure
                // itself.
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            // This call sits outside the try, so an exception thrown by onSuccess is not turned
            // into onFailure.
            callback.onSuccess(value);
        }
    }
}
