/*
 * Holds only Releasable, a callback interface with a single no-argument release method.
 */
package drm;

/** DRM session events. */
public final class SessionEvents {
    public interface Releasable {
        void release();
    }
}
