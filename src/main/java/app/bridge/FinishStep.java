/*
 * Ends a future chain: whatever input arrives, apply submits the stored capture items with the
 * flash type through the context's control and returns the future that control gives back.
 */
package app.bridge;

import java.util.List;

import app.async.Future;
import app.futures.Function;

/** Submits the still-capture requests. */
public final class FinishStep implements Function {
    public final ResultUtils.Context context;
    public final List items;
    public final int flashType;

    public FinishStep(ResultUtils.Context context, List items, int flashType) {
        this.context = context;
        this.items = items;
        this.flashType = flashType;
    }

    @Override
    public Future apply(Object input) {
        return context.control.submitStillCaptures(items, flashType);
    }
}
