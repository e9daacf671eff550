/*
 * Runs the combined stage's post-capture step once a capture chain ends.
 */
package androidx.activity;

import app.bridge.ResultUtils;

/** Runs the stages' post-capture work once a capture chain is done. */
public final class PostCaptureRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostCaptureRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be a ResultUtils.Context, or the cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((ResultUtils.Context) target).combinedStage.postCapture();
    }
}
