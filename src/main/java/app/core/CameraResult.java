package app.core;

/** A capture result handed to a completer. */
public interface CameraResult extends CaptureResult {
}
