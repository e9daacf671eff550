package tb;

/** Event handlers. */
public final class a_2 {
    public interface a_3<T> {
        void j(b_2 event);
    }
}
