/*
 * Declares only the generic Event interface, whose accept receives a listener of type T.
 */
package events;

public final class ListenerGroup {
    public interface Event<T> {
        void accept(T listener);
    }
}
