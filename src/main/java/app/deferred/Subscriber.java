/*
 * Receives the value once a pending emitter provides it.
 */
package app.deferred;

public interface Subscriber<T> {
    void onAvailable(T value);
}
