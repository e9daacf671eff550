package a9;

/** Delivers one event to each listener. */
public final class ListenerSet {
    public interface Event {
        void a(Object listener);
    }
}
