/*
 * The one method hands the requester a Surface, together with an Executor and a ResultForwarder
 * for the result.
 */
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import preview.ResultForwarder;

/** A preview's request for a surface to draw on. */
public interface PreviewSurfaceRequest {
    void provide(Surface surface, Executor executor, ResultForwarder resultListener);
}
