/*
 * Holds Callback, an empty nested interface that declares no methods to implement.
 */
package app.monitor;

public final class Monitor {
    public interface Callback {
    }
}
