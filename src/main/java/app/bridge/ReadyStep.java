/*
 * Passes its input through as an already-completed future, so the chain continues at once with the
 * same pre-capture outcome.
 */
package app.bridge;

import app.async.Future;
import app.futures.Function;
import app.futures.Futures;

/** Passes the pre-capture outcome on once it is ready. */
public final class ReadyStep implements Function {
    public final ResultUtils.Context context;
    public final int kind;

    public ReadyStep(ResultUtils.Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Future apply(Object input) {
        return Futures.immediate(input);
    }
}
