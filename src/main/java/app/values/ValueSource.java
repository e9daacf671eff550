/*
 * A generic supplier that returns a value of type T on each getValue call.
 */
package app.values;

public interface ValueSource<T> {
    T getValue();
}
