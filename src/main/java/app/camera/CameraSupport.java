/*
 * Closes a camera resource and swallows any IOException, so cleanup code can call release without
 * handling checked errors.
 */
package app.camera;

import java.io.Closeable;
import java.io.IOException;

/** Camera resource helpers. */
public final class CameraSupport {
    /**
     * resource must not be null; only IOException is caught, so runtime exceptions from close
     * still propagate.
     */
    public static void release(Closeable resource) {
        try {
            resource.close();
        } catch (IOException ignored) {
        }
    }
}
