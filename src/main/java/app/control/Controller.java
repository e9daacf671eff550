/*
 * Declares Callback, whose accept receives one listener of type T.
 */
package app.control;

public final class Controller {
    public interface Callback<T> {
        void accept(T listener);
    }
}
