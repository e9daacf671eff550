package e7;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event with its id and context. */
public final class b_2 extends i_2 {
    public final long id;
    public final TransportContext context;
    public final EventInternal event;

    public b_2(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public TransportContext c() {
        return context;
    }

    @Override
    public EventInternal a() {
        return event;
    }
}
