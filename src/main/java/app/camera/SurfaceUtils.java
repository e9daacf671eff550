package app.camera;

import android.view.Surface;

import java.util.List;

/** Surface helpers. */
public final class SurfaceUtils {
    public static void releaseAll(List<Surface> surfaces) {
        for (Surface surface : surfaces) {
            surface.release();
        }
    }
}
