/*
 * Buffers camera images for zero-shutter-lag reprocessing in an ArrayDeque guarded by the
 * ImageQueue monitor, with the newest image appended at the tail.
 */
package app.bridge;

import java.util.ArrayDeque;

import app.callback.CameraImage;

/** Zero-shutter-lag control: keeps the latest camera images for reprocessing. */
public class ZslImageControl {
    public final ImageQueue imageQueue = new ImageQueue();

    public static final class ImageQueue {
        public final ArrayDeque<CameraImage> images = new ArrayDeque<>();

        /**
         * Synchronized on the queue so that concurrent enqueues keep the ArrayDeque consistent;
         * anything reading images must lock the same ImageQueue.
         */
        public synchronized void enqueue(CameraImage image) {
            images.addLast(image);
        }
    }
}
