package e7;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event: its id, context and event. */
public abstract class PersistedEvent {
    public abstract long b();

    public abstract TransportContext c();

    public abstract EventInternal a();
}
