/*
 * Holds the camera provider's lock and the future of its last shutdown.
 */
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

/** Camera provider state: its lock and the future of the previous shutdown. */
public class CameraProviderState {
    public final Object lock = new Object();
    /**
     * Stays null until a shutdown future is stored.
     */
    public ListenableFuture<Object> shutdownFuture;
}
