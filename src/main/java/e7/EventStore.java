/*
 * Declares two calls: recordSuccess takes any Iterable of events, and n takes a transport context.
 */
package e7;

import com.google.android.datatransport.runtime.TransportContext;

/** The event store as the uploader sees it. */
public interface EventStore {
    void recordSuccess(Iterable events);

    Object n(TransportContext context);
}
