/*
 * Reads the event store: the stored contexts, the id of one context found by backend name and
 * priority, and the ids of the events queued under it. Every query goes through readCursor, which
 * hands the cursor to a mapper and closes it afterwards. eventsFor resolves the context id first
 * and then lists the event rows that carry it.
 */
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import model.EventContext;

/** Events stored per transport context until they are uploaded. */
public class EventDatabase {
    public static final Logger logger = new Logger("SQLiteEventStore");
    public final DatabaseHelper helper;

    public interface DatabaseSupplier {
        Object open();
    }

    public interface RowMapperCallback<T, R> {
        R apply(T input);
    }

    public EventDatabase(DatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase database() {
        // Each call asks the helper for the writable database; SQLiteOpenHelper opens it, and
        // creates the tables, on first use and reuses it after that.
        return helper.getWritableDatabase();
    }

    public static <R> R readCursor(Cursor cursor, RowMapperCallback<Cursor, R> mapper) {
        try {
            // The finally block closes the cursor even when the mapper throws.
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Long findContextId(SQLiteDatabase db, EventContext context) {
        // Priority is bound as text. A pair with no match gives null; if rows repeat, the first
        // one the cursor returns wins.
        return readCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)}),
                cursor -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    public List<EventContext> contexts() {
        // Gives an empty list when no contexts are stored.
        return readCursor(database().rawQuery("SELECT backend_name, priority FROM transport_contexts", null), cursor -> {
            List<EventContext> contexts = new ArrayList<>();
            while (cursor.moveToNext()) {
                contexts.add(new EventContext(cursor.getString(0), cursor.getInt(1)));
            }
            return contexts;
        });
    }

    public List<Long> eventsFor(EventContext context) {
        SQLiteDatabase db = database();
        Long contextId = findContextId(db, context);
        List<Long> events = new ArrayList<>();
        // An unknown context has no events, so an empty list returns without a second query.
        if (contextId == null) {
            return events;
        }
        // Example: a context with id 3 whose events are 7 and 9 gives [7, 9], in the order the
        // cursor yields them.
        return readCursor(db.rawQuery("SELECT _id FROM events WHERE context_id = ?", new String[]{contextId.toString()}), cursor -> {
            while (cursor.moveToNext()) {
                events.add(cursor.getLong(0));
            }
            return events;
        });
    }
}
