/*
 * Drains the operation queue in order, completing every task source waiting on each polled
 * operation.
 */
package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Runs queued topic operations in order and completes the sources waiting on each. */
public class TopicSyncManager {
    public final TopicQueueStore store = new TopicQueueStore();
    public final Map<String, ArrayDeque<TaskCompletionSource<Void>>> pendingOperations = new HashMap<>();

    public void startSync() {
        while (true) {
            String operation;
            synchronized (store) {
                // Each lock is held only for one poll or removal, so waiters are completed outside
                // both locks.
                operation = store.queue.poll();
            }
            if (operation == null) {
                return;
            }
            ArrayDeque<TaskCompletionSource<Void>> waiting;
            synchronized (pendingOperations) {
                waiting = pendingOperations.remove(operation);
            }
            // Operations nobody waits for are just dropped; a duplicate queued later finds no
            // waiters, since the first poll removed them all.
            if (waiting != null) {
                for (TaskCompletionSource<Void> source : waiting) {
                    source.trySetResult(null);
                }
            }
        }
    }
}
