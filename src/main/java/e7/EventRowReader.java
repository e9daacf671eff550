/*
 * Implements the store's Function over a cursor. apply walks every remaining row, turns each into
 * a PersistedEvent through store.readEvent with the fixed context, and appends it in place to the
 * list the caller passed in.
 */
package e7;

import android.database.Cursor;

import java.util.List;

import com.google.android.datatransport.runtime.TransportContext;

/** Reads event rows of a context into a list. */
public final class EventRowReader implements SQLiteEventStore.Function {
    public final SQLiteEventStore store;
    public final List list;
    public final TransportContext context;
    public final int kind;

    public EventRowReader(SQLiteEventStore store, List list, TransportContext context, int kind) {
        this.store = store;
        this.list = list;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            list.add(store.readEvent(cursor, context));
        }
        // The rows go into list, so the return value carries nothing.
        return null;
    }
}
