/*
 * Wraps two readers from app.json.JsonSupport so that callers need not handle IOException. Any
 * read error is rethrown as an UncheckedIOException, with the original exception as its cause.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/** Reads JSON entries and values; read errors are rethrown unchecked. */
public final class JsonSupport {
    /**
     * Hook for reading one value from the reader, and it may throw IOException.
     */
    public interface JsonTypeAdapter {
        Object readJson(JsonReader reader) throws IOException;
    }

    public static Map<String, Object> parseEntry(JsonReader reader) {
        try {
            return app.json.JsonSupport.readRecord(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Object parseValue(JsonReader reader) {
        try {
            return app.json.JsonSupport.readItem(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
