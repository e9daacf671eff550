/*
 * A Runnable that initialises a CameraRuntime with the stored context and start time, then tells
 * the waiting SessionFutures.CaptureCallbacks the outcome. It does nothing until some executor or
 * thread calls run.
 */
package camera;

import android.content.Context;

import java.util.concurrent.Executor;

import session.SessionFutures;

/** Initialises the camera runtime, then completes the waiting future. */
public final class InitTask implements Runnable {
    public final CameraRuntime runtime;
    public final Context context;
    public final Executor executor;
    public final SessionFutures.CaptureCallbacks callback;
    public final long startTimeMillis;

    public InitTask(CameraRuntime runtime, Context context, Executor executor,
            SessionFutures.CaptureCallbacks callback, long startTimeMillis) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.callback = callback;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void run() {
        try {
            runtime.initialize(context, startTimeMillis);
            // This line is reached only when initialize returned normally, so success and failure
            // are never both reported.
            callback.complete(null);
        } catch (RuntimeException e) {
            // Only a RuntimeException is caught here; an Error thrown by initialize leaves run
            // without calling either complete or fail.
            callback.fail(e);
        }
    }
}
