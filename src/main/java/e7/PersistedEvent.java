/*
 * Declares only abstract getters, so subclasses such as PersistedEventImpl decide where the id,
 * context and event come from.
 */
package e7;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event: its id, context and event. */
public abstract class PersistedEvent {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
