/*
 * timeout is read together with unit; for example, 500 with MILLISECONDS means half a second. All
 * three fields are fixed at construction.
 */
package crashevents;

import java.util.concurrent.TimeUnit;

import shared.OriginEventLogger;

/** Logs through the origin logger, waiting at most the given time for each event. */
public final class BlockingEventLogger {
    public final OriginEventLogger logger;
    public final int timeout;
    public final TimeUnit unit;

    public BlockingEventLogger(OriginEventLogger logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }
}
