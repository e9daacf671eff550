package e7;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Encoding;

/** The SQLite event store. */
public abstract class p_2 {
    public static final Encoding f = Encoding.of("proto");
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
    public abstract Long w(SQLiteDatabase database, TransportContext context);

    public abstract i_2 readEvent(Cursor cursor, TransportContext context);

    /** Maps the cursor with the function, then closes it. */
    public static Object Y(Cursor cursor, Object function) {
        try {
            return ((b_2) function).apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
