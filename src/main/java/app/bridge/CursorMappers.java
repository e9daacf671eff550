/*
 * Supplies cursor mappers for EventDatabase; exists moves the cursor forward one row when it can.
 */
package app.bridge;

import android.database.Cursor;

import storage.EventDatabase;

public final class CursorMappers {
    /** True when the cursor has at least one row. */
    public static final EventDatabase.RowMapperCallback<Cursor, Boolean> exists = Cursor::moveToNext;
}
