/*
 * Turns an upload response into a ResponseBody holding the wait the server asks for before the
 * next request. The whole stream is read into memory first, then parsed as one JSON object.
 */
package app.payload;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;

public final class JsonParser {
    /** Reads the response's "nextRequestWaitMillis"; absent means 0. */
    public static Object parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        // Lines are joined without separators, which is harmless for JSON because line breaks are
        // only whitespace there.
        for (String line; (line = reader.readLine()) != null; ) {
            text.append(line);
        }
        try {
            return new ResponseBody(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            // Malformed JSON is rethrown as IOException, so callers handle read and parse failures
            // through one exception type.
            throw new IOException("Invalid response body", e);
        }
    }
}
