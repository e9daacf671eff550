/*
 * Loads and shows app-open ads when the whole app process comes to the foreground. The constructor
 * registers the instance for activity callbacks, which track the current activity, and for process
 * lifecycle events. On ON_START, onStart shows a cached ad if it is fresh and no interstitial is
 * on screen; otherwise it calls loadAd. loadAd caps load attempts with a counter that every
 * instance shares, and it writes the load result to AdState.
 */
package com.example.playground.myapplication.ads_manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import ads.AppOpenAdCallback
import ads.InterstitialAdManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.multiple.language.translator.dictionary.text.translation.R
import id.AppPreferences
import state.AdState
import java.util.Date

class AppOpenManager(var application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    val adUnitId: String = application.getString(R.string.AM_APP_OPEN_AD)

    /**
     * This is set on start or resume, and cleared when any activity is destroyed, even one that is
     * not current.
     */
    var currentActivity: Activity? = null
    var appOpenAd: AppOpenAd? = null
    lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback


    var showingAd = false

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        /**
         * The counter is kept in the companion, so every instance in the process shares it, and
         * nothing shown here resets it.
         */
        var requestCount = 0
    }


    /**
     * This holds the epoch milliseconds of the last successful load. It starts at 0, but
     * isAdAvailable still needs a non-null appOpenAd.
     */
    var loadTime: Long = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Stop requesting once the configured request limit is reached
        if(requestCount >= AppPreferences.getInstance().getLong("AM_APP_OPEN_AD_REQ", 1L)) {
            AdState.isAppOpenAdLoaded = false
            return
        }
        // The counter goes up before the availability check, so a call made while an ad is cached
        // still uses up a request. With the default limit of 1, the first call counts 1 and loads;
        // every later call returns early and sets isAppOpenAdLoaded to false.
        requestCount++

        if(isAdAvailable)
            return
        // A new callback is assigned on each load. The result arrives asynchronously, so appOpenAd
        // stays null until onAdLoaded runs.
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    AdState.isAppOpenAdLoaded = true
                    appOpenAd = ad
                    loadTime = Date().time
                    Log.e(LOG_TAG, "loaded")
                }


                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    AdState.isAppOpenAdLoaded = false
                    Log.e(LOG_TAG, "onAdFailedToLoad:" + loadAdError.code + " ")
                }
            }


        // Ads are requested in portrait orientation only.
        AppOpenAd.load(
            application,
            adUnitId,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )

    }

    // A loaded ad expires after four hours
    val isAdAvailable: Boolean get() = appOpenAd != null && Date().time - loadTime < 14400000L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if(AdState.isAppOpenAdBlocked)
            return

        // Example: no ad showing, an ad loaded one hour ago and no interstitial showing, so the ad
        // is shown. If the ad were five hours old, the else branch would request a new one
        // instead.
        if (!showingAd && isAdAvailable && !InterstitialAdManager.isAdShowing) {
            Log.d(LOG_TAG, "Will show ad.")
            var fullScreenContentCallback: FullScreenContentCallback =
                AppOpenAdCallback(this)
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            // If no activity is tracked, nothing is shown and no new load starts.
            currentActivity?.let { activity ->
                appOpenAd?.show(activity)
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            loadAd()
        }
    }


}
