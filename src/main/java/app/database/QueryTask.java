/*
 * Bundles one SQL statement, its bound arguments and the executor that will run them, so the
 * statement can be handed on and run later.
 */
package app.database;

import java.util.List;

/** One statement and its arguments, for an executor. */
public final class QueryTask {
    public final TransactionRunner.SqlExecutor executor;
    public final String sql;
    public final List<Object> args;

    public QueryTask(TransactionRunner.SqlExecutor executor, String sql, List<Object> args) {
        this.executor = executor;
        this.sql = sql;
        this.args = args;
    }
}
