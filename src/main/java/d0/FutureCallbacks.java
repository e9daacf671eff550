/*
 * CallbackListener, run once its future is done (for example through addListener), reads the
 * result and calls exactly one of onSuccess or onFailure.
 */
package d0;

/** Future callbacks. */
public final class FutureCallbacks {
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }

    /** Passes the finished future's value or failure to the callback. */
    public static final class CallbackListener<V> implements Runnable {
        public final oa.ListenableResult future;
        public final Callback callback;

        public CallbackListener(oa.ListenableResult future, Callback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object value;
            try {
                value = future.get();
            } catch (java.util.concurrent.ExecutionException e) {
                // ExecutionException is unwrapped, so a FailedFuture's error reaches the callback
                // unchanged.
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                // Anything else thrown by get, such as a CancellationException, is passed on as
                // is.
                callback.onFailure(e);
                return;
            }
            // This call sits outside the try, so an exception from onSuccess propagates instead of
            // also triggering onFailure.
            callback.onSuccess(value);
        }
    }
}
