/*
 * Declares only Callbacks, whose invoke method receives one listener object.
 */
package events;

/** Delivers one event to each registered listener. */
public final class Dispatcher {
    public interface Callbacks {
        void invoke(Object listener);
    }
}
