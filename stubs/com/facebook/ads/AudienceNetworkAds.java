// Stand-in for Meta Audience Network's entry point: initialisation does nothing, no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialized (stand-in)");
    }
}
