/*
 * Links a PendingFuture to a Completer. The input's value is transformed into the completer, its
 * failure is copied, and its cancellation is mirrored. When asked, the completer's cancellation is
 * also sent back to the input.
 */
package futureutil;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.function.Function;

import futures.FutureBridge;
import pending.PendingFuture;

public final class FutureChains {
    /**
     * Passing IDENTITY copies the input's value across unchanged.
     */
    public static final Function<Object, Object> IDENTITY = value -> value;

    /** Completes the completer with the transformed outcome of input once input is done. */
    public static void propagateTransform(boolean propagateCancel, PendingFuture<?> input,
            Function<Object, Object> function, FutureBridge.Completer completer, Executor executor) {
        input.whenCompleteAsync((value, error) -> {
            if (error == null) {
                // For example, an input of 2 with a doubling function sets the completer to 4.
                completer.set(function.apply(value));
            } else if (error instanceof CancellationException) {
                completer.future.cancel(false);
            } else {
                completer.setException(error);
            }
        }, executor);
        if (propagateCancel) {
            completer.future.whenComplete((value, error) -> {
                if (completer.future.isCancelled()) {
                    input.cancel(false);
                }
            });
        }
    }
}
