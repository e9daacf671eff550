/*
 * Releases the Android Surface inside each wrapper, in list order, and leaves the list itself
 * unchanged.
 */
package app.camera;

import java.util.List;

/** Surface helpers. */
public final class SurfaceUtils {
    /**
     * A null list or null element throws NullPointerException, and surfaces later in the list are
     * then not released.
     */
    public static void releaseAll(List<CameraSurface> surfaces) {
        for (CameraSurface surface : surfaces) {
            surface.surface.release();
        }
    }
}
