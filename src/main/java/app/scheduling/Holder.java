/*
 * Holds Sink, a callback that maps an attempt number to a delay.
 */
package app.scheduling;

public final class Holder {
    public interface Sink {
        long computeDelay(long attempt);
    }
}
