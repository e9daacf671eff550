/*
 * A Runnable that stores its token as the callbacks' currentlyRecreatingToken when run, replacing
 * any earlier token. Posting it to a Handler makes the write happen on that handler's thread.
 */
package app.compat;

/** Records which activity token is being recreated. */
public final class RecreateCheck implements Runnable {
    public final ActivityRestarter.LifecycleCheckCallbacks callbacks;
    public final Object token;

    public RecreateCheck(ActivityRestarter.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
