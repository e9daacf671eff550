/*
 * Provides an executor that runs each task at once on the calling thread.
 */
package runtime;

import java.util.concurrent.Executor;

public final class RuntimeHelpers {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
