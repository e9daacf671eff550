/*
 * Generic single-method mapping from an input T to a result R.
 */
package functions;

public interface Mapper<T, R> {
    R apply(T input);
}
