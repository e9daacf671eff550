/*
 * Runs one of two jobs, chosen by type, and casts first and second to what that job needs. Type 0
 * is a timeout check on a billing task: a Future that has not finished is cancelled with
 * interruption, and then the optional fallback runnable runs. Any other type loops on a
 * ReferenceQueue and runs the cleanup action of each dequeued CleanupReference that is still
 * registered.
 */
package billing.async;

import com.google.android.gms.internal.play_billing.zzb;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.Future;

import cleanup.CleanupReference;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i != 0) {
            // Drains the queue and runs the cleanup of every reference that is still registered
            ReferenceQueue weakReferenceQueue = (ReferenceQueue) this.first;
            Set set = (Set) this.second;
            // The loop ends only once the set is empty, so this thread lives as long as any
            // reference stays registered.
            while (!set.isEmpty()) {
                CleanupReference reference;
                try {
                    // remove blocks until a reference is enqueued; an interrupt is swallowed and
                    // the loop checks the set again.
                    reference = (CleanupReference) weakReferenceQueue.remove();
                    // A reference that is no longer in the set has already been handled, so each
                    // action runs at most once.
                    if (reference.references.remove(reference)) {
                        reference.clear();
                        reference.action.run();
                    }
                } catch (InterruptedException e) {
                }
            }
            return;
        }
        // Timeout guard: cancels the task if it is still running and runs the fallback
        Future future = (Future) this.first;
        Runnable runnable = (Runnable) this.second;
        // A task that finished or was cancelled before the timeout is left alone, and the fallback
        // does not run.
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            zzb.zzn("BillingClient", "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
