/*
 * handleImage receives the ImageSource to read from; lock is final, so every holder synchronizes
 * on the same monitor.
 */
package app.callback;

import app.core.ImageSource;

/** Reprocessing of captured images, serialised on {@link #lock}. */
public abstract class ReprocessingState {
    public final Object lock = new Object();

    public abstract void handleImage(ImageSource imageSource);
}
