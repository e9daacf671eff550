/*
 * Base for applying zoom: ZoomRunnable calls applyZoom with a ZoomState and the callbacks that
 * learn the outcome, and subclasses decide how the zoom is applied.
 */
package app.bridge;

import androidx.camera.core.ZoomState;

import java.util.concurrent.Executor;

import session.SessionFutures;

/** Applies zoom changes on its executor. */
public abstract class ZoomController {
    public Executor executor;

    public abstract void applyZoom(ZoomState zoomState, SessionFutures.CaptureCallbacks callback);
}
