/*
 * Names the reasons client events were dropped, for health metrics.
 */
package a7;

/** Client health metrics. */
public final class LogEventDropped {
    /** Why events were dropped. */
    public enum Reason {
        INVALID_PAYLOD
    }
}
