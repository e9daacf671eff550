package a0;

/** Capture options. */
public interface m0 {
    /** The key of one option. */
    final class a_2<T> {
        public final String id;

        public a_2(String id) {
            this.id = id;
        }
    }

    /** How strongly an option value is set. */
    enum c_2 {
        ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
    }
}
