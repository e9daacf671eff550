package app.callback;

import android.util.Log;

/** Camera logging. */
public final class Log2 {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
