/*
 * A named CompletableFuture subtype with no behaviour beyond its parent.
 */
package pending;

import java.util.concurrent.CompletableFuture;

public class PendingFuture<T> extends CompletableFuture<T> {
}
