/*
 * Defines the callback used to deliver one event to each listener.
 */
package a9;

/** Delivers one event to each listener. */
public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
