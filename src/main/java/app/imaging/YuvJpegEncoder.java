/*
 * Holds a lock object and the completer that is finished once the encoder closes.
 */
package app.imaging;

import futures.FutureBridge;

/** Encodes YUV frames to JPEG; the close completer is finished once the encoder has closed. */
public class YuvJpegEncoder {
    public final Object lock = new Object();
    public FutureBridge.Completer closeCompleter;
}
