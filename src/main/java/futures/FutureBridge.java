/*
 * Resolver code receives a Completer and later finishes its CompletableFuture with either a value
 * or an error.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/** Hands a completer to code that finishes a future later. */
public final class FutureBridge {
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static class Completer<T> {
        public final CompletableFuture<T> future = new CompletableFuture<>();

        /**
         * complete and completeExceptionally return false once the future is already completed,
         * failed or cancelled, so only the first call counts.
         */
        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable error) {
            return future.completeExceptionally(error);
        }
    }
}
