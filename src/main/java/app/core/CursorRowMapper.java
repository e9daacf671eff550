/*
 * Maps a Cursor to a result object; CONTEXT_LIST turns every row of a cursor into one Object array
 * and returns them as a list.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of a cursor. */
public interface CursorRowMapper {
    Object map(Cursor cursor);

    /** Each transport-context row as {id, backend name, priority, extras}. */
    CursorRowMapper CONTEXT_LIST = cursor -> {
        List<Object[]> contexts = new ArrayList<>();
        // From a fresh cursor, moveToNext visits each row once; the cursor is left open, past its
        // last row, and an empty cursor gives an empty list.
        while (cursor.moveToNext()) {
            // Columns are read by position 0 to 3, so the query must select id, backend name,
            // priority and extras in that order.
            contexts.add(new Object[]{cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)});
        }
        return contexts;
    };
}
