/*
 * Exposes the running device's SDK level, read once at class initialisation, as a static final
 * field.
 */
package app.compat;

import android.os.Build;

/** Activity compatibility. */
public final class ActivityCompatHelper {
    public static final int version = Build.VERSION.SDK_INT;
}
