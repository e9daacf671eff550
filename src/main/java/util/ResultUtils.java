/*
 * Reads the device's SDK level once, when the class is first loaded.
 */
package util;

import android.os.Build;

public final class ResultUtils {
  /** The device's SDK level. */
  public static final int sdkLevel = Build.VERSION.SDK_INT;
}
