/*
 * A single-method supplier that takes no argument and returns a T.
 */
package deferred;

public interface ValueProvider<T> {
    T get();
}
