/*
 * Holds still-photo types: a shared Defaults instance created once at class load, and
 * PhotoRequest, which receives a CaptureFailure through notifyError.
 */
package app.capture;

/** Still photo capture. */
public final class PhotoCapturer {
    public static final Defaults DEFAULTS = new Defaults();

    public static final class Defaults {
    }

    /** A picture request that can fail. */
    public interface PhotoRequest {
        void notifyError(CaptureFailure failure);
    }
}
