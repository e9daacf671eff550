/*
 * On flush, moves the queued events to the sent list in their order.
 */
package upload;

import java.util.ArrayList;
import java.util.List;

/** Queues events and hands the queued ones to the sender on flush. */
public class UploadWorker {
    public final List<Object> queued = new ArrayList<>();
    public final List<Object> sent = new ArrayList<>();

    public void flush() {
        sent.addAll(queued);
        // Clearing after addAll leaves the queue empty; flushing an empty queue changes nothing.
        queued.clear();
    }
}
