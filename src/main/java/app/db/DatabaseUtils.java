/*
 * Event-store helpers: a shared log tag, a single-method mapping callback, and a cursor mapper
 * that always closes its cursor.
 */
package app.db;

import android.database.Cursor;

import app.core.CursorRowMapper;
import app.log.Logger;

/** Event-store database helpers. */
public final class DatabaseUtils {
    public static final Logger LOGGER = new Logger("SQLiteEventStore");

    /** Maps a database value or cursor to a result. */
    public interface RowMapperCallback {
        Object apply(Object value);
    }

    /** Maps the cursor's rows, then closes it. */
    public static Object mapCursor(Cursor cursor, CursorRowMapper mapper) {
        try {
            return mapper.map(cursor);
        } finally {
            // Runs even when the mapper throws, so the cursor is closed before the exception
            // leaves.
            cursor.close();
        }
    }
}
