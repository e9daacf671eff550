package a9;

/** Integer helpers. */
public final class h0_2 {
    /** Divides, rounding up. */
    public static int f(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
