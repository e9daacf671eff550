/*
 * Formats and writes log lines; debug and info check isLoggable first, so nothing is formatted
 * when the level is off, while error always logs.
 */
package app.logging;

import android.util.Log;

/** Logs with a format string; debug and info only when the tag is loggable at that level. */
public final class Logger {
    public static void debug(String tag, String format, Object arg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void info(String tag, String format, Object arg) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
