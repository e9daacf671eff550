/*
 * Shared listener singletons: a failed fetch is logged under the REMOTE_CONFIG tag, and a loaded
 * native ad is stored in NativeAds.secondaryAd, replacing whatever was held.
 */
package bridge

import ads.NativeAds
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnFailureListener

object FailureDispatcher {
    val handler = OnFailureListener { Log.e("REMOTE_CONFIG", "fetch failed", it) }
}

object BundleConverter {
    val onNativeAdLoaded = NativeAd.OnNativeAdLoadedListener { NativeAds.secondaryAd = it }
}
