/*
 * Defines both sides of a future completed from callbacks: a resolver starts the work and receives
 * the callbacks through which it completes or fails the future.
 */
package session;

/** Futures completed from callback code. */
public final class SessionFutures {
    /** Completes one pending future. */
    public interface CaptureCallbacks<T> {
        boolean complete(T value);

        boolean fail(Throwable error);
    }

    /** Starts the work that will complete the future and returns a label for it. */
    public interface Resolver {
        Object attach(CaptureCallbacks callback);
    }
}
