/*
 * Holds a camera control's executor and a map of capture-request options waiting to be applied.
 */
package app.interop;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Adds capture-request options to a camera control, on the control's executor. */
public class CameraControlInterop {
    public final Executor executor;
    public final Map<Object, Object> pendingOptions = new HashMap<>();

    public CameraControlInterop(Executor executor) {
        this.executor = executor;
    }
}
