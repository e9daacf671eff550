package a9;

/** Delivers one event to each listener. */
public final class q_2 {
    public interface a_2 {
        void a(Object listener);
    }
}
