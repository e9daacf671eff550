package e7;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import w6.q_2;

/** The SQLite event store. */
public abstract class p_2 {
    public static final t6.b_2 f = new t6.b_2("proto");
    public Config d;

    /** Store limits. */
    public interface Config {
        int c();
    }

    /** Maps a database value or cursor to a result. */
    public interface b_2 {
        Object apply(Object value);
    }

    /** One metadata entry of an event: name and value. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    /** The id of the context's row, or null if it has none. */
    public abstract Long w(SQLiteDatabase database, q_2 context);

    public abstract i_2 readEvent(Cursor cursor, q_2 context);

    /** Maps the cursor with the function, then closes it. */
    public static Object Y(Cursor cursor, Object function) {
        try {
            return ((b_2) function).apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
