package app.callback;

/** Capture bundles. */
public final class y_2 {
    /** The default single-stage capture bundle request. */
    public static Object a() {
        return null;
    }
}
