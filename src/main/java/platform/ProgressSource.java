/*
 * Defines the callback through which progress values are delivered.
 */
package platform;

/** Progress reporting. */
public final class ProgressSource {
    public interface ProgressListener {
        void onChanged(Object value);
    }
}
