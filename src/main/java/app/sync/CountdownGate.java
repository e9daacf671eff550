/*
 * Holds a lock object, a cancelled flag, the pending count and a recorded failure; subclasses
 * implement complete.
 */
package app.sync;

/** Completes once a count of pending parts reaches zero. */
public abstract class CountdownGate {
    public final Object lock = new Object();
    public boolean cancelled;
    public long pending;
    public Throwable failure;

    public abstract void complete();
}
