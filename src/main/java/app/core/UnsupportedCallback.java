package app.core;

/** A capture callback that has no camera2 form. */
public abstract class UnsupportedCallback extends CameraCaptureCallback {
}
