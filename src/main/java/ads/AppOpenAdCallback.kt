/*
 * Follows an app-open ad through its full-screen life. It marks the manager as showing while the
 * ad is up. When the ad is dismissed or fails to show, it drops the ad and starts loading the next
 * one.
 */
package ads

import com.example.playground.myapplication.ads_manager.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Tracks the app-open ad on screen and loads the next one once it is gone. */
class AppOpenAdCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.showingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad is cleared before loadAd so that the manager's next check doesn't find the one
        // just used.
        manager.appOpenAd = null
        manager.showingAd = false
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // Failing to show takes the same path as dismissal, so one bad ad doesn't stop loading.
        manager.appOpenAd = null
        manager.showingAd = false
        manager.loadAd()
    }
}
