/*
 * A PendingSurface.Listener with one added method, onResult, which takes a PendingSurface.Result.
 */
package app.preview;

import app.capture.PendingSurface;

/** Told the outcome of a surface request. */
public interface SurfaceListener extends PendingSurface.Listener {
    void onResult(PendingSurface.Result result);
}
