package androidx.camera.lifecycle;

import app.async.Future;
import app.futures.Function;
import camera.CameraRuntime;

/** After the previous shutdown, waits for the camera runtime's initialisation. */
public final class b_2 implements Function {
    public final CameraRuntime cameraX;

    public b_2(CameraRuntime cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public Future apply(Object input) {
        return cameraX.initFuture;
    }
}
