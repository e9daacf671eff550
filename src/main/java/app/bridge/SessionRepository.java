/*
 * Tracks sessions in two insertion-ordered sets beside one lock object for callers to synchronize
 * on; adding a session twice leaves one entry.
 */
package app.bridge;

import java.util.LinkedHashSet;
import java.util.Set;

/** The sessions a camera has created and those still active. */
public final class SessionRepository {
    public final Object lock = new Object();
    public final Set<SynchronizedSession> createdSessions = new LinkedHashSet<>();
    public final Set<SynchronizedSession> activeSessions = new LinkedHashSet<>();
}
