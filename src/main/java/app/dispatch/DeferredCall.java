/*
 * Stores a receiver and two arguments so that the call can be made later, by passing both
 * arguments to handle.
 */
package app.dispatch;

/** A call with two arguments kept for later. */
public final class DeferredCall {
    public final Receiver receiver;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredCall(Receiver receiver, Object firstArg, Object secondArg) {
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public interface Receiver {
        void handle(Object firstArg, Object secondArg);
    }
}
