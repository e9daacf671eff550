/*
 * Represents a surface that is still being provided; future is a mutable ListenableFuture that is
 * null until it is assigned.
 */
package app.capture;

import com.google.common.util.concurrent.ListenableFuture;

/** A surface that is still being provided. */
public class PendingSurface {
    public ListenableFuture<?> future;

    public interface Listener {
    }

    /** The outcome of providing a surface. */
    public static class Result {
    }
}
