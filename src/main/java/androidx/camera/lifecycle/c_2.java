package androidx.camera.lifecycle;

import camera.CameraRuntime;
import futures.FutureCallbacks;
import session.SessionFutures;

/** Completes the provider's initialisation future once the camera runtime is ready. */
public final class c_2 implements FutureCallbacks.Callback<Object> {
    public final d_2 provider;
    public final SessionFutures.CaptureCallbacks callback;
    public final CameraRuntime cameraX;

    public c_2(d_2 provider, SessionFutures.CaptureCallbacks callback, CameraRuntime cameraX) {
        this.provider = provider;
        this.callback = callback;
        this.cameraX = cameraX;
    }

    @Override
    public void onSuccess(Object value) {
        callback.complete(null);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.fail(error);
    }
}
