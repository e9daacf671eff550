/*
 * Exponential backoff in milliseconds: attempt 3 gives 8000, and from attempt 20 onward the delay
 * stays at 1000 << 20.
 */
package app.scheduling;

/** Waits twice as long after each failed attempt, starting at one second. */
public class DelayPolicy {
    public long computeDelay(long attempt) {
        return 1000L << Math.min(attempt, 20);
    }
}
