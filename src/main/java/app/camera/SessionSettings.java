/*
 * Holds session-wide request options in a mutable HashMap that starts empty and is filled by
 * callers.
 */
package app.camera;

import java.util.HashMap;
import java.util.Map;

/** Request options applied to a whole session. */
public class SessionSettings {
    public final Map<Object, Object> options = new HashMap<>();
}
