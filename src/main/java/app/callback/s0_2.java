package app.callback;

import android.util.Log;

/** Camera logging. */
public final class s0_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
