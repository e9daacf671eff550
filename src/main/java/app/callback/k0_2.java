package app.callback;

import d0.f_2;

/** Completes the take-picture future with the submit result. */
public final class k0_2 implements f_2.Callback {
    public final j0_2 imageCapture;
    public final p0.b_2.a_2 completer;

    public k0_2(j0_2 imageCapture, p0.b_2.a_2 completer) {
        this.imageCapture = imageCapture;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object value) {
        completer.b(null);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.d(error);
    }
}
