package d0;

import java.util.concurrent.Executor;

/** Futures that are already done. */
public final class g_2 {
    /** A future that has already failed. */
    public static final class a_2<V> implements oa.a_2 {
        public final Throwable error;

        public a_2(Throwable error) {
            this.error = error;
        }

        @Override
        public void a(Runnable listener, Executor executor) {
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
