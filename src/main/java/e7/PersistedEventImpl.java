/*
 * Implements PersistedEvent by keeping the three constructor values in final fields and returning
 * them from the getters unchanged.
 */
package e7;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event with its id and context. */
public final class PersistedEventImpl extends PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final EventInternal event;

    /**
     * No argument is checked, so a null context or event is stored and later returned as given;
     * none of the fields can change after construction.
     */
    public PersistedEventImpl(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return context;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
