/*
 * Holds the completer of the take-picture future so that the code reacting to the taken picture
 * can complete it; the class itself only stores the completer.
 */
package app.callback;

/** Completes the take-picture future when the picture is taken. */
public final class PictureTakenCallback {
    public final p0.CallbackFutures.Completer completer;

    public PictureTakenCallback(p0.CallbackFutures.Completer completer) {
        this.completer = completer;
    }
}
