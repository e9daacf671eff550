/*
 * Callback shapes for notifying listeners, per event and after each iteration with its raised
 * flags.
 */
package app.events;

public final class ListenerGroup {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface FinishedEvent<T> {
        void onIterationFinished(T listener, EventFlags flags);
    }
}
