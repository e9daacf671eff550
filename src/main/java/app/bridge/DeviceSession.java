/*
 * Holds a lock object and a replaceable completer, null until assigned.
 */
package app.bridge;

import futures.FutureBridge;

/** An open camera capture session; its release completer is finished once it has closed. */
public class DeviceSession {
    public final Object lock = new Object();
    public FutureBridge.Completer releaseCompleter;
}
