/*
 * Completes when run is called: it reads input.get(), applies function, then releases queued
 * listeners. Listeners added before completion are queued with their executors, and later ones run
 * at once. get never waits and throws IllegalStateException until run or cancel has completed it.
 */
package d0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A future whose value is the function applied to another future's value, once that is done. */
public final class TransformedFuture<I, O> implements oa.ListenableResult, Runnable {
    public final TransformFunction function;
    public final oa.ListenableResult input;
    /**
     * Holds [listener, executor] pairs, drained exactly once on completion.
     */
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Exception error;

    public TransformedFuture(TransformFunction function, oa.ListenableResult input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        List<Object[]> toRun;
        synchronized (this) {
            // This guard turns a second run, or a run after completion, into a no-op.
            if (done) {
                return;
            }
            try {
                // A failure from input.get() or from function is stored as error instead of
                // thrown.
                value = function.apply(input.get());
            } catch (Exception e) {
                error = e;
            }
            done = true;
            // Listeners are copied and cleared inside the lock but executed after it, so each runs
            // once and no executor is called while the monitor is held.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] l : toRun) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Checking done under the same lock as run means a listener is either queued before
            // the drain or executed here, never lost.
            if (!done) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        synchronized (this) {
            if (done) {
                return false;
            }
            cancelled = true;
            error = new java.util.concurrent.CancellationException();
        }
        // run releases queued listeners; the value cancel returns comes from input.cancel.
        run();
        return input.cancel(mayInterrupt);
    }

    @Override
    public synchronized Object get() throws Exception {
        if (!done) {
            throw new IllegalStateException("Not done");
        }
        if (error != null) {
            // A cancelled future throws its error directly. Other failures are wrapped; for
            // example, a function throwing IOException surfaces as an ExecutionException with that
            // cause.
            throw cancelled ? error : new java.util.concurrent.ExecutionException(error);
        }
        return value;
    }
}
