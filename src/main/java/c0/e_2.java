package c0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Camera executors. */
public final class e_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs each task on the calling thread. */
    public static Executor w() {
        return Runnable::run;
    }

    /** Runs each task on the main thread. */
    public static Executor q() {
        return MAIN::post;
    }
}
