/*
 * Passes whatever result it receives, unchanged, to the capture callback's complete method.
 */
package preview;

import session.SessionFutures;

/** Completes the waiting future with the result of a surface request. */
public final class ResultForwarder {
    public final SessionFutures.CaptureCallbacks callback;
    /**
     * kind is kept with the callback for callers to read.
     */
    public final int kind;

    public ResultForwarder(SessionFutures.CaptureCallbacks callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void accept(Object result) {
        callback.complete(result);
    }
}
