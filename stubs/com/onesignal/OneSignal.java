// Stand-in for the OneSignal push SDK (v4): initialisation does nothing, no push arrives.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public static void initWithContext(Context context) {}

    public static void setAppId(String appId) {
        // Only logs the id here; OneSignal stores it for initialisation.
        Log.d("OneSignal", "app id " + appId + " (stand-in: no push)");
    }
}
