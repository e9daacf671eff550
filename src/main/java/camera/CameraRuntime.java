/*
 * Subclasses supply initialize; InitTask calls it with a context and start time and reports the
 * outcome through its own callback.
 */
package camera;

import android.content.Context;

import java.util.concurrent.Executor;

/** The camera runtime: its executor, its initialisation and the future of it. */
public abstract class CameraRuntime {
    public Executor executor;
    public app.async.Future initFuture;

    public abstract void initialize(Context context, long startTimeMillis);
}
