/*
 * Forwards the camera runtime's initialisation outcome to the provider's completer.
 */
package androidx.camera.lifecycle;

import camera.CameraRuntime;
import futures.FutureCallbacks;
import session.SessionFutures;

/** Completes the provider's initialisation future once the camera runtime is ready. */
public final class ProviderInitCallback implements FutureCallbacks.Callback<Object> {
    public final CameraProviderState provider;
    public final SessionFutures.CaptureCallbacks callback;
    public final CameraRuntime cameraX;

    public ProviderInitCallback(CameraProviderState provider, SessionFutures.CaptureCallbacks callback, CameraRuntime cameraX) {
        this.provider = provider;
        this.callback = callback;
        this.cameraX = cameraX;
    }

    /**
     * The runtime's value isn't passed on; the provider future always completes with null.
     */
    @Override
    public void onSuccess(Object value) {
        callback.complete(null);
    }

    /**
     * The original error is passed through unchanged.
     */
    @Override
    public void onFailure(Throwable error) {
        callback.fail(error);
    }
}
