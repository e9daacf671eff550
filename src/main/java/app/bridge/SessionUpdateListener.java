/*
 * Links a session update id to its listeners: invoke reports the id with an action key, and attach
 * registers a completer that waits for that id in the registry.
 */
package app.bridge;

import actions.ActionListener;
import events.Dispatcher;
import session.SessionFutures;

import java.util.Objects;

public final class SessionUpdateListener implements SessionFutures.Resolver, Dispatcher.Callbacks {
    public final Object target;
    public final long sessionUpdateId;

    public SessionUpdateListener(Object target, long sessionUpdateId) {
        this.target = target;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public void invoke(Object listener) {
        ((ActionListener) listener).onSessionUpdate((ActionListener.ActionKey) target, sessionUpdateId);
    }

    @Override
    public Object attach(SessionFutures.CaptureCallbacks callback) {
        SessionRegistry registry = (SessionRegistry) target;
        long sessionUpdateId = this.sessionUpdateId;
        Objects.requireNonNull(registry);
        // The completer is only queued with its id; attach does not resolve it.
        PendingUpdate pendingUpdate = new PendingUpdate(sessionUpdateId, callback);
        registry.listeners.entries.add(pendingUpdate);
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
