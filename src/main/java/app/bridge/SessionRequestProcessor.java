/*
 * Binds a device session to the surfaces a session processor may target; both references are fixed
 * at construction, and the list is stored as given rather than copied.
 */
package app.bridge;

import java.util.List;

import app.camera.SessionProcessorSurface;

/** Sends a session processor's requests to the capture session, on the surfaces it was given. */
public final class SessionRequestProcessor {
    public final DeviceSession session;
    public final List<SessionProcessorSurface> surfaces;

    public SessionRequestProcessor(DeviceSession session, List<SessionProcessorSurface> surfaces) {
        this.session = session;
        this.surfaces = surfaces;
    }
}
