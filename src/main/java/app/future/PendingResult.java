/*
 * Wraps a listenable future of a capture result in the app's Future type without adding behaviour.
 */
package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import app.async.Future;

/** A capture result still being waited for. */
public class PendingResult extends Future {
    public PendingResult(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
