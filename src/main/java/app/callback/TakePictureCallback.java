/*
 * Bridges a future callback to the take-picture completer. On success it completes with null and
 * discards the submitted value. On failure it passes the same Throwable on, so the waiter sees the
 * original error.
 */
package app.callback;

import d0.FutureCallbacks;

/** Completes the take-picture future with the submit result. */
public final class TakePictureCallback implements FutureCallbacks.Callback {
    public final ImageCaptureUseCase imageCapture;
    public final p0.CallbackFutures.Completer completer;

    public TakePictureCallback(ImageCaptureUseCase imageCapture, p0.CallbackFutures.Completer completer) {
        this.imageCapture = imageCapture;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object value) {
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
