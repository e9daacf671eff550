/*
 * Serves as a namespace for a single handler interface that receives Outcome values.
 */
package components;

/** Hands outcomes to a handler. */
public final class ResultSource {
    public interface ResultHandler<T> {
        void onResult(Outcome result);
    }
}
