/*
 * Shares an executor and a list of pending updates among session callbacks; the list starts empty
 * and is an unsynchronized ArrayList.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Capture-session state shared by the session's callbacks. */
public class SessionRegistry {
    public Executor executor;
    public final Listeners listeners = new Listeners();

    public static final class Listeners {
        public final List<PendingUpdate> entries = new ArrayList<>();
    }
}
