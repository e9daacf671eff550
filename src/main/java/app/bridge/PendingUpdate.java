/*
 * Pairs a session update id with the callbacks to complete for it; both are fixed at construction.
 */
package app.bridge;

import session.SessionFutures;

/** A wait for the session update with the given id. */
public final class PendingUpdate {
    public final long sessionUpdateId;
    public final SessionFutures.CaptureCallbacks callback;

    public PendingUpdate(long sessionUpdateId, SessionFutures.CaptureCallbacks callback) {
        this.sessionUpdateId = sessionUpdateId;
        this.callback = callback;
    }
}
