/*
 * Writes Lottie warnings to the system log under one fixed tag.
 */
package app.logging;

import android.util.Log;

public final class LottieLogger {
  public static void warning(String message) {
    Log.w("LOTTIE", message);
  }
}
