/*
 * Abstract period whose subclasses process loaded data; HEADERS is a shared empty map that cannot
 * be modified.
 */
package app.playback;

import java.util.Collections;
import java.util.Map;

/** A stream period that processes its loaded data. */
public abstract class StreamPeriod {
    public static final Map<String, String> HEADERS = Collections.emptyMap();

    public abstract void process();
}
