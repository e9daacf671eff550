package d0;

import app.db.DatabaseUtils;

/** Applies a function to a future's value. */
public final class e_2 {
    public final DatabaseUtils.RowMapperCallback function;

    public e_2(DatabaseUtils.RowMapperCallback function) {
        this.function = function;
    }

    public Object apply(Object input) {
        return function.apply(input);
    }
}
