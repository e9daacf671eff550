/*
 * Reads the device's SDK level once, when the class initialises, as a constant that other code can
 * compare against.
 */
package app.common;

import android.os.Build;

/** The platform version. */
public final class Platform {
    public static final int VERSION = Build.VERSION.SDK_INT;
}
