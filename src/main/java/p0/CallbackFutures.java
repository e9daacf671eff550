/*
 * Lets callback-style code finish a future. A Resolver is handed a Completer and later calls set
 * with a value or setException with a failure.
 */
package p0;

/** Futures completed from callback code. */
public final class CallbackFutures {
    /** Completes one pending future; {@link #cancellationFuture} is cancelled when the future is. */
    public abstract static class Completer {
        public p0.CancellationFuture cancellationFuture;

        public abstract boolean set(Object value);

        public abstract boolean setException(Throwable error);
    }

    /** Starts the work that will complete the future and returns a label for it. */
    public interface Resolver {
        Object attachCompleter(p0.CallbackFutures.Completer completer);
    }
}
