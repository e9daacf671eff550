/*
 * Forwards debug messages straight to android.util.Log without checking the log level first.
 */
package camera;

import android.util.Log;

/** Camera logging. */
public final class Logs {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
