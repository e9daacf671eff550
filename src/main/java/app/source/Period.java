/*
 * Holds Callback, which receives a MediaLoader through onContinueLoading.
 */
package app.source;

/** A media period. */
public final class Period {
    public interface Callback {
        void onContinueLoading(MediaLoader loader);
    }
}
