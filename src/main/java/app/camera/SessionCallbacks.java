/*
 * Entry holds one Closeable tied to a session, and value can be closed through
 * CameraSupport.release, which ignores IOException.
 */
package app.camera;

import java.io.Closeable;

/** Session callback bookkeeping. */
public final class SessionCallbacks {
    /** A resource held for a session until it is released. */
    public static final class Entry {
        public final Closeable value;

        public Entry(Closeable value) {
            this.value = value;
        }
    }
}
