/*
 * Wraps cancelling a result in a Runnable so it can be posted or run later.
 */
package androidx.appcompat.widget;

/** Cancels a future. */
public final class CancelFutureRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CancelFutureRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be an oa.ListenableResult, or the cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((oa.ListenableResult) target).cancel(true);
    }
}
