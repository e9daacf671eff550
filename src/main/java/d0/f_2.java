package d0;

/** Future callbacks. */
public final class f_2 {
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }

    /** Passes the finished future's value or failure to the callback. */
    public static final class d_2<V> implements Runnable {
        public final oa.a_2 future;
        public final Callback callback;

        public d_2(oa.a_2 future, Callback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object value;
            try {
                value = future.get();
            } catch (java.util.concurrent.ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }
    }
}
