/*
 * Declares only Section, a generic block whose execute returns a T.
 */
package guard;

public final class Guard {
    public interface Section<T> {
        T execute();
    }
}
