/*
 * Holds ProgressListener, an empty nested interface that declares no methods.
 */
package app.progress;

/** Progress reporting. */
public final class ProgressSource {
    public interface ProgressListener {
    }
}
