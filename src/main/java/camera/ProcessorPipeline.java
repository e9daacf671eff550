/*
 * Has the same shape as ProcessingReader: a public monitor object and a reassignable
 * closeCompleter, with no methods.
 */
package camera;

import session.SessionFutures;

/** A capture processor pipeline; the close completer is finished once it has closed. */
public class ProcessorPipeline {
    public final Object lock = new Object();
    public SessionFutures.CaptureCallbacks closeCompleter;
}
