/*
 * Accepts subscribers that are told of a value once it exists.
 */
package app.deferred;

public interface Emitter<T> {
    void addListener(Subscriber<T> subscriber);
}
