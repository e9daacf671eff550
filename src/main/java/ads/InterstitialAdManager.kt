/*
 * Manages a single AdMob interstitial held in the companion. loadAd fills interstitialAd within a
 * request budget read from preferences. showInterstitial shows it and clears it on dismissal or
 * failure. After a dismissal it tries to load the next one, which only happens while the budget
 * allows. The state is plain companion fields, so calls are expected on the main thread.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.multiple.language.translator.dictionary.text.translation.R
import id.AppPreferences

/** The AdMob interstitial: loaded ahead, shown on request, reloaded after it closes. */
class InterstitialAdManager {
    companion object Helper {
        @JvmField
        val helper: Helper = this
        var isAdShowing = false
        /**
         * Counts load attempts for the life of the process; the shown code never lowers it.
         */
        var requestCount = 0
        private var interstitialAd: InterstitialAd? = null

        /**
         * Loads with a callback that ignores the outcome.
         */
        fun loadAdMobInterstitial(context: Context) = loadAd(context) {}

        /** Requests an interstitial within the AM_INTERSTITIAL_AD_REQ budget; callback tells whether one loaded. */
        fun loadAd(context: Context, callback: (Boolean) -> Unit) {
            // An ad already held answers true at once, with no new request.
            if (interstitialAd != null) return callback(true)
            // With the default budget of 1, the first call requests and later calls get false.
            // That includes the reload after a dismissal unless the stored value is larger.
            if (requestCount >= AppPreferences.getInstance().getLong("AM_INTERSTITIAL_AD_REQ", 1L)) return callback(false)
            // The attempt is counted before the result is known, so a failed load uses up budget
            // too.
            requestCount++
            InterstitialAd.load(context, context.getString(R.string.AM_INTERSTITIAL_AD_ID), AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        callback(true)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) = callback(false)
                })
        }

        /** Shows the loaded interstitial and calls back with true when it closes; with none loaded, calls back false at once. */
        fun showInterstitial(context: Context, callback: (Boolean) -> Unit) {
            val ad = interstitialAd
            // Showing needs an Activity; any other context gets false without touching the ad.
            if (ad == null || context !is Activity) return callback(false)
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    isAdShowing = true
                }

                override fun onAdDismissedFullScreenContent() {
                    isAdShowing = false
                    // The ad is cleared before the callback so that a load started from the
                    // callback isn't short-circuited by the used ad.
                    interstitialAd = null
                    callback(true)
                    loadAdMobInterstitial(context)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    isAdShowing = false
                    interstitialAd = null
                    // Unlike dismissal, a failure to show starts no reload.
                    callback(false)
                }
            })
            ad.show(context)
        }
    }
}
