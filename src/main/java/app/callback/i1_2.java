package app.callback;

import android.view.Surface;

/** Surface request types. */
public final class i1_2 {
    /** The outcome of providing a surface: a result code and the surface. */
    public abstract static class f_2 {
        public abstract int a();

        public abstract Surface b();
    }
}
