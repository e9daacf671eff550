package a0;

/** String building helper. */
public final class l0_2 {
    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
