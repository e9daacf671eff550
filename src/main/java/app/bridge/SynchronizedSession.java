/*
 * Ties a capture session to the repository it is registered in and a StateCallback; subclasses
 * implement notifyClosed to report a closed SessionHandle.
 */
package app.bridge;

/** A capture session registered in a repository. */
public abstract class SynchronizedSession {
    public SessionRepository repository;
    public StateCallback callback;

    public interface StateCallback {
        void onClosed(SessionHandle session);
    }

    public abstract void notifyClosed(SessionHandle session);
}
