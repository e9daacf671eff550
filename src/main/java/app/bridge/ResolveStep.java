/*
 * Takes the capture result and returns the combined stage's preCapture future, so every stage held
 * by the context runs on that same result.
 */
package app.bridge;

import app.async.Future;
import app.futures.Function;

/** Runs the stages' pre-capture work on the capture result. */
public final class ResolveStep implements Function {
    public final ResultUtils.Context context;
    public final int flashMode;

    public ResolveStep(ResultUtils.Context context, int flashMode) {
        this.context = context;
        this.flashMode = flashMode;
    }

    @Override
    public Future apply(Object captureResult) {
        return context.combinedStage.preCapture(captureResult);
    }
}
