/*
 * Routes new-image notifications from an ImageSource to one of two handlers chosen by kind. Kind 0
 * treats the target as a ZslImageControl and queues the newest image. Any other kind treats it as
 * a ReprocessingState and hands over the whole source while holding that state's lock. A target of
 * the wrong class fails with a cast exception.
 */
package app.bridge;

import app.callback.CameraImage;
import android.util.Log;
import app.callback.ReprocessingState;
import app.core.ImageSource;

import java.util.Objects;

public final class ImageListenerAdapter implements ImageSource.ImageListener {
    public final int kind;
    public final Object target;

    public ImageListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageSource imageSource) {
        switch (kind) {
            case 0:
                ZslImageControl zslControl = (ZslImageControl) target;
                Objects.requireNonNull(zslControl);
                try {
                    // Only the newest image is taken; a null result means nothing new arrived and
                    // nothing is queued.
                    CameraImage image = imageSource.acquireLatestImage();
                    if (image != null) {
                        zslControl.imageQueue.enqueue(image);
                    }
                } catch (IllegalStateException e) {
                    Log.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            default:
                ReprocessingState reprocessingState = (ReprocessingState) target;
                // Holding the lock keeps this image handling from overlapping other code that
                // locks the same state.
                synchronized (reprocessingState.lock) {
                    reprocessingState.handleImage(imageSource);
                    return;
                }
        }
    }
}
