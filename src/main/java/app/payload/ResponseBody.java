/*
 * Carries the wait, in milliseconds, that a server asked for before the next request.
 */
package app.payload;

public final class ResponseBody {
    public final long nextRequestMillis;

    public ResponseBody(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }
}
