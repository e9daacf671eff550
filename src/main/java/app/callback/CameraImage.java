package app.callback;

/** One image from a camera image source. */
public interface CameraImage {
}
