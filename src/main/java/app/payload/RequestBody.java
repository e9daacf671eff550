/*
 * Wraps the JSON object that forms one upload request's body, held by reference.
 */
package app.payload;

import org.json.JSONObject;

/** The JSON body of one upload request. */
public final class RequestBody {
    public final JSONObject json;

    public RequestBody(JSONObject json) {
        this.json = json;
    }
}
