/*
 * A Runnable that completes the FutureAdapter.Completer held in payload with null when run, which
 * releases whatever is waiting on that future.
 */
package app.bridge;

import app.concurrent.FutureAdapter;

/** Kind 5: the interop's request options are in place, so the waiting completer is released. */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    /**
     * payload must be a FutureAdapter.Completer, or run throws ClassCastException; target and kind
     * are stored as given and do not change what run does.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FutureAdapter.Completer) payload).set(null);
    }
}
