/*
 * Holds the executor that statements are given to; SqlExecutor receives each SQL string together
 * with its argument list.
 */
package app.database;

import java.util.List;

/** Runs statements on a database, passing each statement and its arguments to its executor. */
public final class TransactionRunner {
    public final SqlExecutor executor;

    public TransactionRunner(SqlExecutor executor) {
        this.executor = executor;
    }

    public interface SqlExecutor {
        void execute(String sql, List<Object> args);
    }
}
