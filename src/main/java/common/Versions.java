/*
 * Reads Build.VERSION.SDK_INT once, when the class is first initialised.
 */
package common;

import android.os.Build;

/** The platform version. */
public final class Versions {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
