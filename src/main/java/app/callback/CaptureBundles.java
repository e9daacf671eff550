/*
 * Supplies the default single-stage capture bundle; singleDefaultCaptureBundle returns null, so
 * callers get no bundle object.
 */
package app.callback;

/** Capture bundles. */
public final class CaptureBundles {
    /** The default single-stage capture bundle request. */
    public static Object singleDefaultCaptureBundle() {
        return null;
    }
}
