/*
 * Abstract base holding two public dependencies: an event store and a recorder that counts dropped
 * events by reason and log source.
 */
package d7;

import a7.LogEventDropped;
import e7.EventStore;

/** Uploads stored events and records client health. */
public abstract class Uploader {
    public EventStore eventStore;
    public Health clientHealthMetricsStore;

    public interface Health {
        void recordLogEventDropped(int count, LogEventDropped.Reason reason, String logSource);
    }
}
