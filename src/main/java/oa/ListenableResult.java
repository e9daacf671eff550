/*
 * A future-like contract: callers register a listener with an executor, cancel the result, or
 * block on get.
 */
package oa;

import java.util.concurrent.Executor;

/** A future result that listeners can wait on. */
public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);

    boolean cancel(boolean mayInterrupt);

    Object get() throws Exception;
}
