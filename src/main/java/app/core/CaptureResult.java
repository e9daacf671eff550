package app.core;

/** The camera metadata of a finished capture. */
public interface CaptureResult {
}
