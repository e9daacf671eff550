/*
 * Packs a controller, a target ZoomState and callbacks into a Runnable, so a zoom change can be
 * handed to an executor and run later.
 */
package app.bridge;

import androidx.camera.core.ZoomState;

import session.SessionFutures;

/** Applies one zoom change and completes its future. */
public final class ZoomRunnable implements Runnable {
    public final ZoomController controller;
    public final SessionFutures.CaptureCallbacks callback;
    public final ZoomState zoomState;
    public final int kind;

    public ZoomRunnable(ZoomController controller, SessionFutures.CaptureCallbacks callback, ZoomState zoomState, int kind) {
        this.controller = controller;
        this.callback = callback;
        this.zoomState = zoomState;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Completing the future is left to applyZoom through the callback, and kind does not
        // change what run does.
        controller.applyZoom(zoomState, callback);
    }
}
