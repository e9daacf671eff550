package a7;

/** Client health metrics. */
public final class c_2 {
    /** Why events were dropped. */
    public enum a_2 {
        INVALID_PAYLOD
    }
}
