/*
 * Holds a TextureView preview's pending surface request and the completer for its next frame.
 */
package androidx.camera.view;

import java.util.concurrent.atomic.AtomicReference;

import camera.PreviewSurfaceRequest;

/** A TextureView preview: its pending surface request and next-frame completer. */
public class TextureViewPreview {
    public PreviewSurfaceRequest surfaceRequest;
    /**
     * An AtomicReference lets threads swap the completer in one step without a lock.
     */
    public final AtomicReference<Object> nextFrameCompleter = new AtomicReference<>();
}
