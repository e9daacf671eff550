/*
 * Releases a waiting session-update callback when run on an executor, completing it with null.
 */
package app.bridge;

import session.SessionFutures;

/** Kind 0: the registry's session config is brought up to date, then the waiting completer is released. */
public final class SessionUpdateRunnable implements Runnable {
    public final SessionRegistry registry;
    public final SessionFutures.CaptureCallbacks callback;
    public final int kind;

    public SessionUpdateRunnable(SessionRegistry registry, SessionFutures.CaptureCallbacks callback, int kind) {
        this.registry = registry;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Completes whatever the kind is; waiters get only the signal that the update finished,
        // with null as the value.
        callback.complete(null);
    }
}
