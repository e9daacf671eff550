/*
 * Thin wrappers over android.os.Trace, where each beginSection must be matched by an endSection on
 * the same thread; apiLevel holds the SDK level read once at class load.
 */
package app.trace;

import android.os.Build;
import android.os.Trace;

/** Trace sections. */
public final class Tracing {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    public static final class Impl {
        public static void beginSection(String name) {
            Trace.beginSection(name);
        }

        public static void endSection() {
            Trace.endSection();
        }
    }
}
