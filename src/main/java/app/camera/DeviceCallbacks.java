/*
 * Groups camera device callback helpers; Forwarder keeps the CameraDevice.StateCallback that
 * device events are passed on to, fixed once constructed.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

/** Camera device callbacks. */
public final class DeviceCallbacks {
    /** Passes device events on to another callback. */
    public static final class Forwarder {
        public final CameraDevice.StateCallback delegate;

        public Forwarder(CameraDevice.StateCallback delegate) {
            this.delegate = delegate;
        }
    }
}
