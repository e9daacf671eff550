/*
 * Lets TransformedFuture call a DatabaseUtils.RowMapperCallback: apply passes its input straight
 * through and returns the callback's result unchanged.
 */
package d0;

import app.db.DatabaseUtils;

/** Applies a function to a future's value. */
public final class TransformFunction {
    public final DatabaseUtils.RowMapperCallback function;

    public TransformFunction(DatabaseUtils.RowMapperCallback function) {
        this.function = function;
    }

    public Object apply(Object input) {
        return function.apply(input);
    }
}
