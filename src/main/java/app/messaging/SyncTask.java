/*
 * Runs the given work on a new named thread each time start is called, so two calls run it twice
 * at once.
 */
package app.messaging;

/** Syncs topic operations with the messaging service in the background. */
public class SyncTask {
    public final Runnable work;

    public SyncTask(Runnable work) {
        this.work = work;
    }

    public void start() {
        new Thread(work, "Firebase-Messaging-Topics-Io").start();
    }
}
