/*
 * A shared handler that takes any result and drops it.
 */
package waiting;

import components.ResultSource;

/** Waits for an outcome; its handler ignores it. */
public final class WaitTask {
    public static final ResultSource.ResultHandler<Object> handler = result -> {
    };
}
