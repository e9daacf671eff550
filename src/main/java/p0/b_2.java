package p0;

/** Futures completed from callback code. */
public final class b_2 {
    /** Completes one pending future; {@link #c} is cancelled when the future is. */
    public abstract static class a_2 {
        public p0.a_2 c;

        public abstract boolean b(Object value);

        public abstract boolean d(Throwable error);
    }

    /** Starts the work that will complete the future and returns a label for it. */
    public interface c_2 {
        Object g(p0.b_2.a_2 completer);
    }
}
