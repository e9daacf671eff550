/*
 * Holds session state beside a lock object; applySessionConfig only records the config given,
 * without checking state or taking the lock.
 */
package app.bridge;

/** A camera's session state; state 5 is the open state in which a session config is applied. */
public class CaptureSessionHandler {
    public final Object lock = new Object();
    public int state;
    public Object sessionConfig;
    public Object appliedConfig;

    public void applySessionConfig(Object config) {
        appliedConfig = config;
    }
}
