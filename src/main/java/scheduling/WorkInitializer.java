/*
 * Holds the event store and a scheduler, so start-up code can walk the stored contexts and hand
 * each one to the scheduler with an attempt number.
 */
package scheduling;

import model.EventContext;
import storage.EventDatabase;

/** At start-up, schedules an upload for every context that has stored events. */
public class WorkInitializer {
    public interface Scheduler {
        void schedule(EventContext context, int attempt);
    }

    public final EventDatabase store;
    public final Scheduler scheduler;

    public WorkInitializer(EventDatabase store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
