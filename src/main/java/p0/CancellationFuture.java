/*
 * The minimal listener hook that Completer uses to observe cancellation.
 */
package p0;

import java.util.concurrent.Executor;

/** A future that listeners can wait on. */
public interface CancellationFuture {
    void addListener(Runnable listener, Executor executor);
}
