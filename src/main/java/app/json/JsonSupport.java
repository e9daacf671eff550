/*
 * Reads any JSON value recursively: objects become ordered maps, arrays lists, numbers doubles;
 * readRecord and readItem call each other for nesting.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads JSON values into maps, lists, strings, numbers and booleans. */
public final class JsonSupport {
    public interface JsonTypeAdapter {
        Object readJson(JsonReader reader) throws IOException;
    }

    public static Object readItem(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readRecord(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readItem(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // Every number becomes a Double, so 3 reads as 3.0 and integers above 2^53 may
                // lose precision.
                return reader.nextDouble();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Covers strings; other tokens here make nextString throw.
                return reader.nextString();
        }
    }

    public static Map<String, Object> readRecord(JsonReader reader) throws IOException {
        Map<String, Object> record = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // Names keep their first order; a repeated name keeps its first position but takes the
            // later value, as in {a:1,b:2,a:3} giving a=3.0, b=2.0.
            record.put(reader.nextName(), readItem(reader));
        }
        reader.endObject();
        return record;
    }
}
