/*
 * Immutable record of one config fetch: an int status and the fetch time in milliseconds, both set
 * once in the constructor.
 */
package app.remote;

/** The outcome of one config fetch: its status and when it was made. */
public final class FetchResult {
    public final int status;
    public final long fetchTimeMillis;

    public FetchResult(int status, long fetchTimeMillis) {
        this.status = status;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
