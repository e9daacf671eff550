/*
 * Shared storage helpers: a static Logger, a RowMapperCallback that turns a cursor of type T into
 * a result R, and MetadataEntry, an immutable name and value pair that also carries an extra
 * object.
 */
package app.storage;

import app.logging.Logger;

public final class DatabaseUtils {
    public static final Logger LOGGER = new Logger();

    public interface RowMapperCallback<T, R> {
        R apply(T cursor);
    }

    /** One metadata name/value pair of a stored event. */
    public static final class MetadataEntry {
        public final String name;
        public final String value;
        public final Object extra;

        public MetadataEntry(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }
    }
}
