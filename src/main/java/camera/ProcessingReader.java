/*
 * Holds only state: a public monitor object and a public, reassignable close-completer slot, with
 * no behaviour of its own.
 */
package camera;

import session.SessionFutures;

/** An image reader fed by a processor; the close completer is finished once it has closed. */
public class ProcessingReader {
    public final Object lock = new Object();
    public SessionFutures.CaptureCallbacks closeCompleter;
}
