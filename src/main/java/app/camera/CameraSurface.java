/*
 * Wraps an Android Surface that a camera session writes into; the reference is final, so the
 * wrapper always names the same surface.
 */
package app.camera;

import android.view.Surface;

/** A surface a camera session writes into. */
public class CameraSurface {
    public final Surface surface;

    public CameraSurface(Surface surface) {
        this.surface = surface;
    }
}
