/*
 * Converts one input value of type T into a result of type R.
 */
package app.arch;

public interface Mapper<T, R> {
    R apply(T input);
}
