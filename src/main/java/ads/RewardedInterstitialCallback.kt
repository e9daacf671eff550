/*
 * Shows a rewarded interstitial as soon as it loads and reports the outcome.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/** Shows the rewarded interstitial once loaded; callback gets true on the reward, false when none loads. */
class RewardedInterstitialCallback(private val callback: (Boolean) -> Unit, private val context: Context) :
    RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // Without an Activity the ad can't be shown, so the loaded ad is dropped and false is
        // reported.
        val activity = context as? Activity ?: return callback(false)
        // True comes only from the reward listener. A user who closes the ad without earning the
        // reward triggers no callback from here.
        ad.show(activity) { callback(true) }
    }

    override fun onAdFailedToLoad(error: LoadAdError) = callback(false)
}
