/*
 * Abstracts a camera image provider: acquireLatestImage hands out an image, and ImageListener is
 * told which source has images ready.
 */
package app.core;

import app.callback.CameraImage;

/** A source of camera images, such as an image reader. */
public interface ImageSource {
    CameraImage acquireLatestImage();

    interface ImageListener {
        void onImageAvailable(ImageSource imageSource);
    }
}
