/*
 * Declares only Section, a generic block whose call returns a T.
 */
package guard;

public final class SyncGuard {
    public interface Section<T> {
        T call();
    }
}
