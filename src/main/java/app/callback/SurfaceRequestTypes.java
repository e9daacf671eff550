/*
 * Groups surface-request types; Result pairs an int code for how providing a surface went with the
 * Surface involved, and subclasses supply both.
 */
package app.callback;

import android.view.Surface;

/** Surface request types. */
public final class SurfaceRequestTypes {
    /** The outcome of providing a surface: a result code and the surface. */
    public abstract static class Result {
        public abstract int getResultCode();

        public abstract Surface getSurface();
    }
}
