/*
 * An immutable pair of backend name and priority, both fixed at construction and read through
 * public fields.
 */
package model;

/** The backend and priority a batch of events is sent under. */
public final class EventContext {
    public final String backendName;
    public final int priority;

    public EventContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
