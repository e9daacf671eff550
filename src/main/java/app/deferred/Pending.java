/*
 * Holds a value that arrives later: subscribers added before it are queued and called by provide,
 * those added after are called at once.
 */
package app.deferred;

import java.util.ArrayList;
import java.util.List;

/** A value not there yet: subscribers wait until it is provided. */
public class Pending<T> implements Emitter<T> {
    public final List<Subscriber<T>> subscribers = new ArrayList<>();
    public T value;

    @Override
    public synchronized void addListener(Subscriber<T> subscriber) {
        // A null value counts as not yet provided, so listeners added after provide(null) are
        // queued.
        if (value != null) {
            subscriber.onAvailable(value);
        } else {
            subscribers.add(subscriber);
        }
    }

    public void provide(T provided) {
        List<Subscriber<T>> waiting;
        synchronized (this) {
            value = provided;
            // Copied and cleared under the lock, then called outside it, so subscriber code never
            // runs while the lock is held.
            waiting = new ArrayList<>(subscribers);
            subscribers.clear();
        }
        for (Subscriber<T> subscriber : waiting) {
            subscriber.onAvailable(provided);
        }
    }
}
