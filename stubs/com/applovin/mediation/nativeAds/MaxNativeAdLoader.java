// Stand-in for AppLovin MAX's native ad loader: every load answers the listener that no ad is available.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    /**
     * The context is ignored here, unlike AppLovin's loader.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxNativeAdListener target = listener;
        if (target == null) return;
        MaxError noFill = new MaxError() {
            public int getCode() { return NO_FILL; }

            public String getMessage() { return "No ad available (stand-in)"; }
        };
        new Handler(Looper.getMainLooper()).post(() -> target.onNativeAdLoadFailed(adUnitId, noFill));
    }

    /**
     * Does nothing here; in AppLovin it releases the given ad.
     */
    public void destroy(MaxAd ad) {}

    public void destroy() {}
}
