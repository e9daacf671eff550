/*
 * A generic callback that hands back a value of type T each time getValue is called.
 */
package app.monitor;

public interface Listener<T> {
    T getValue();
}
