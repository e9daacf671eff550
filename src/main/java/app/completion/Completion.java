/*
 * Declares Listener, whose onFailure receives an Exception.
 */
package app.completion;

public final class Completion {
    public interface Listener {
        void onFailure(Exception exception);
    }
}
