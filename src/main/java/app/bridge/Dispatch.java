/*
 * Runs on an executor to deliver one result to an observer: success calls onNewData with the
 * value, failure calls onError with the error.
 */
package app.bridge;

import app.core.ObservableResult;

/** Hands one observed result to its listener, unless the observer was removed. */
public final class Dispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public Dispatch(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // target and payload must be a ResultObserver and a Result, or the casts throw
        // ClassCastException.
        ObservableResult.ResultObserver observer = (ObservableResult.ResultObserver) target;
        ObservableResult.Result result = (ObservableResult.Result) payload;
        // Checked when run, not when queued, so an observer deactivated in between gets nothing.
        if (!observer.active.get()) {
            return;
        }
        if (result.isSuccess()) {
            observer.listener.onNewData(result.value);
        } else {
            observer.listener.onError(result.error);
        }
    }
}
