/*
 * Shares one single-thread executor, so submitted tasks run one at a time, in order.
 */
package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
