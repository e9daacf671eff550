/*
 * A generic single-method function that takes a T and returns an R.
 */
package callbacks;

public interface StatusCallback<T, R> {
    R apply(T result);
}
