/*
 * Lets callback code finish a future with a value or an error.
 */
package app.futures;

/** Completes a future from callback code. */
public final class FutureBridge {
    public interface ResultCompleter {
        boolean complete(Object value);

        boolean fail(Throwable error);
    }
}
