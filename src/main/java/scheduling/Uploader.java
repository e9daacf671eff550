/*
 * Keeps the event store it is given, set once when built.
 */
package scheduling;

import storage.EventDatabase;

/** Uploads the events stored for a context. */
public class Uploader {
    public final EventDatabase store;

    public Uploader(EventDatabase store) {
        this.store = store;
    }
}
