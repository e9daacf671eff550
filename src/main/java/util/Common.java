/*
 * Offers an executor that runs tasks on the caller's thread, and null checks that throw
 * NullPointerException naming the value.
 */
package util;

import java.util.concurrent.Executor;

/** Shared helpers: the direct executor and null checks. */
public final class Common {
    public static Executor defaultExecutor() {
        // Each call returns a new executor; run happens inside execute, so a task's exceptions
        // reach the caller.
        return Runnable::run;
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
