/*
 * Holds process-wide ad state in companion fields read and written from across the app. nativeAd
 * and nativeAdSecondary delegate to NativeAds, so both names always refer to the same stored ads.
 * The MAX listener stores its loaded ad in splashAd, which MaxBannerAd also reads through a
 * delegate. The flags are plain fields with no synchronisation.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Process-wide ad state: preloaded ads, request counters and screen flags. */
class AdState {
    companion object {
        /**
         * A property delegate to NativeAds.primaryAd; assigning here replaces that ad.
         */
        var nativeAd: NativeAd? by NativeAds::primaryAd
        var nativeAdSecondary: NativeAd? by NativeAds::secondaryAd
        var nativeRequestCount = 0
        var splashAd: MaxAd? = null
        var maxNativeAdLoader: MaxNativeAdLoader? = null
        var isAppOpenAdLoaded = false
        @JvmField
        var isAppOpenAdBlocked = false
        var isPurchaseShown = false
        var fromBack = false
        var nativeAdLoaded = false
        var nativeAdShown = false
        var selectionLocked = false
        var shown = false
        var skipAd = false

        /** Reports the secondary native load to callback: true when an ad came. */
        class SecondaryAdListener(private val callback: (Boolean) -> Unit, private val activity: Activity) : AdListener() {
            override fun onAdLoaded() {
                // A load finishing after the activity started finishing never reaches the
                // callback, so the caller can see no answer at all.
                if (!activity.isFinishing) callback(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback(false)
        }

        /** Keeps the MAX native ad that loads. */
        class MaxAdListener : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Each newly loaded MAX ad replaces the previous one.
                splashAd = ad
            }
        }
    }
}
