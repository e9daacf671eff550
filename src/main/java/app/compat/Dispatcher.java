/*
 * Declares a generic callback, Listener, whose dispatch receives one listener of type T.
 */
package app.compat;

public final class Dispatcher {
    public interface Listener<T> {
        void dispatch(T listener);
    }
}
