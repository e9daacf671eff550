/*
 * Abstract base of the SQLite event store. Subclasses look up a context's row id and turn cursor
 * rows into stored events. tryWithCursor is the helper that guarantees a cursor is closed even
 * when the function throws.
 */
package e7;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Encoding;

/** The SQLite event store. */
public abstract class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");
    public Config config;

    /** Store limits. */
    public interface Config {
        int getLoadBatchSize();
    }

    /** Maps a database value or cursor to a result. */
    public interface Function {
        Object apply(Object value);
    }

    /** One metadata entry of an event: name and value. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String a, String b) {
            this.key = a;
            this.value = b;
        }
    }

    /** The id of the context's row, or null if it has none. */
    public abstract Long getTransportContextId(SQLiteDatabase database, TransportContext context);

    /**
     * EventRowReader calls this once per row after moveToNext, so an implementation must not move
     * the cursor itself.
     */
    public abstract PersistedEvent readEvent(Cursor cursor, TransportContext context);

    /** Maps the cursor with the function, then closes it. */
    public static Object tryWithCursor(Cursor cursor, Object function) {
        try {
            // A non-Function argument fails this cast with ClassCastException, and the finally
            // below still closes the cursor.
            return ((Function) function).apply(cursor);
        } finally {
            // The cursor is unusable after this call, so a function must not keep it.
            cursor.close();
        }
    }
}
