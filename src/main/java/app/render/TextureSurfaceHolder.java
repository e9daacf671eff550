/*
 * Holds the current SurfaceTexture and the Surface drawn into. Listeners sit in a copy-on-write
 * list, so notifying them while one registers or unregisters neither throws nor skips the snapshot
 * being iterated.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The current output surface of a texture and the listeners told when it changes. */
public final class TextureSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onSurfaceChanged(Surface surface);
    }
}
