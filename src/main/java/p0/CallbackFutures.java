package p0;

/** Futures completed from callback code. */
public final class CallbackFutures {
    /** Completes one pending future; {@link #c} is cancelled when the future is. */
    public abstract static class Completer {
        public p0.CancellationFuture c;

        public abstract boolean b(Object value);

        public abstract boolean d(Throwable error);
    }

    /** Starts the work that will complete the future and returns a label for it. */
    public interface Resolver {
        Object g(p0.CallbackFutures.Completer completer);
    }
}
