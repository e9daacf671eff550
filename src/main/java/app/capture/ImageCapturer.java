/*
 * Holds picture-request types: a Request names the Callback that receives the captured ImageProxy
 * through onImage.
 */
package app.capture;

import androidx.camera.core.ImageProxy;

/** Takes still pictures. */
public final class ImageCapturer {
    /** One picture request and where its image goes. */
    public static final class Request {
        public final Callback callback;

        public Request(Callback callback) {
            this.callback = callback;
        }
    }

    public interface Callback {
        void onImage(ImageProxy image);
    }
}
