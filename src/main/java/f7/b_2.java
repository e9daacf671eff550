package f7;

/** Runs a critical section under the store's guard. */
public final class b_2 {
    public interface a_2 {
        Object f();
    }
}
