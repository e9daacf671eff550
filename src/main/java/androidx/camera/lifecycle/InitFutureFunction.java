/*
 * Is a future-chain step that ignores its input and returns the camera runtime's initialisation
 * future. Chained after the previous shutdown, it makes initialisation wait until that shutdown is
 * done.
 */
package androidx.camera.lifecycle;

import app.async.Future;
import app.futures.Function;
import camera.CameraRuntime;

/** After the previous shutdown, waits for the camera runtime's initialisation. */
public final class InitFutureFunction implements Function {
    public final CameraRuntime cameraX;

    public InitFutureFunction(CameraRuntime cameraX) {
        this.cameraX = cameraX;
    }

    /**
     * Whatever the previous step produced is discarded.
     */
    @Override
    public Future apply(Object input) {
        return cameraX.initFuture;
    }
}
