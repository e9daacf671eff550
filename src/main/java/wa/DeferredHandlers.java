/*
 * A shared handler that accepts any deferred event and does nothing.
 */
package wa;

import com.google.firebase.inject.Deferred;

/** The handler that ignores events. */
public final class DeferredHandlers {
    public static final Deferred.DeferredHandler<Object> NOOP_HANDLER = event -> {
    };
}
