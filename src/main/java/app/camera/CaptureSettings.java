/*
 * Holds one capture request's template type, fixed at construction, and a mutable HashMap of
 * request options that callers fill before sending.
 */
package app.camera;

import java.util.HashMap;
import java.util.Map;

/** One capture request sent through a processing session. */
public class CaptureSettings {
    public final int templateType;
    public final Map<Object, Object> options = new HashMap<>();

    public CaptureSettings(int templateType) {
        this.templateType = templateType;
    }
}
