/*
 * Runs app start-up. It applies the stored language and dark-mode choice, fetches remote config,
 * builds and connects the billing client, and requests ads that are kept in AdState and
 * InterstitialAdManager for later screens. Native ads are requested only for unsubscribed users
 * and only while the shared request counter is below ADMOB_NATIVE_REQUESTS. A timer swaps the
 * progress indicator for a button after 6.5 seconds, and clicks on that button go to ClickHandler.
 */
package com.example.playground.myapplication

import actions.ActionDispatcher
import ads.AdLoadListener
import ads.AdState
import ads.InterstitialAdManager
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.billing.BillingHolder
import billing.BillingStartTask
import bridge.BundleConverter
import bridge.CompletionDispatcher
import bridge.FailureDispatcher
import app.bridge.ListenerDispatcher
import com.android.billingclient.api.BillingClient
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.multiple.language.translator.dictionary.text.translation.R
import app.binding.ProgressButtonBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchases.PurchaseUpdateListener
import app.listeners.ClickHandler
import splash.NativeAdLoadedCallback
import splash.SecondaryAdLoadedCallback
import splash.StartupTask
import java.util.Timer
import java.util.TimerTask
import id.AppPreferences

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    companion object {
        val initialFlag = 0
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private val binding by lazy {
        ProgressButtonBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The language code falls back to en when none is stored.
        val mPrefs =
            AppPreferences.getInstance().getString(
                "APP_LANG",
                "en"
            )
        setLocale(mPrefs)
        // Only ever forces night mode on; when IS_DARK is false the current default night mode is
        // left as it is.
        if (AppPreferences.getInstance().getBoolean("IS_DARK", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum fetch interval makes each fetch go to the server instead of returning a
        // cached result.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Completes asynchronously, so onCreate carries on without waiting; success is handled by
        // CompletionDispatcher and failure by FailureDispatcher.handler.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(CompletionDispatcher(remoteConfig, 8))
            .addOnFailureListener(FailureDispatcher.handler)

        // Set up the billing client and connect it in the background
        Log.e("BILLING_CLIENT", "initializeBillingClient:called ")
        val purchasesUpdatedListener = PurchaseUpdateListener(this, this, 3)
        // Assigned to the shared BillingHolder before BillingStartTask is launched, so the client
        // exists when that background coroutine starts.
        BillingHolder.billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        CoroutineScope(Dispatchers.Default).launch(block = BillingStartTask(this))

        // launchWhenCreated runs StartupTask once the lifecycle reaches CREATED and suspends it
        // whenever the lifecycle is below that state.
        lifecycleScope.launchWhenCreated(StartupTask())

        val splashAdCallback = NativeAdLoadedCallback(this)
        if (AdState.nativeAd != null) {
            AdState.nativeAd = null // Drop the previous ad before loading a new one
        }

        // Both native requests share one counter. With the default limit of 1, this request raises
        // it from 0 to 1, and the secondary request below is then skipped because 1 < 1 is false;
        // a limit of 2 allows both.
        if (!AppPreferences.getInstance().getBoolean("isSubscribed", false) && AdState.nativeRequestCount < AppPreferences.getInstance().getLong("ADMOB_NATIVE_REQUESTS", 1L)) {
            AdState.nativeRequestCount++
            val builder = AdLoader.Builder(this, getString(R.string.AM_NATIVE_AD_ID))
            val adListener = AdLoadListener(splashAdCallback)

            builder.forNativeAd(ActionDispatcher.defaultProcessor)
                .withAdListener(adListener)
                .build()
                .loadAd(AdRequest.Builder().build())

        }

        val secondaryAdCallback = SecondaryAdLoadedCallback
        if (AdState.nativeAdSecondary != null) {
            AdState.nativeAdSecondary = null // Drop the previous ad before loading a new one
        }

        if (!AppPreferences.getInstance().getBoolean("isSubscribed", false) && AdState.nativeRequestCount < AppPreferences.getInstance().getLong("ADMOB_NATIVE_REQUESTS", 1L)) {
            AdState.nativeRequestCount++
            val adLoader = AdLoader.Builder(this, getString(R.string.AM_NATIVE_AD_ID))
                .forNativeAd(BundleConverter.onNativeAdLoaded)
                .withAdListener(AdState.Companion.SecondaryAdListener(secondaryAdCallback, this))
                .build()
            adLoader.loadAd(AdRequest.Builder().build())

        }

        // Starts the interstitial load on the same shared helper that MainActivity later calls
        // showInterstitial on.
        InterstitialAdManager.helper.loadAdMobInterstitial(this)

        // The mediation provider is set before initializeSdk so the SDK starts with it;
        // ListenerDispatcher receives the initialization callback.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk(ListenerDispatcher(this, 7))

        // TimerTask runs on the timer's own thread, so the view changes are posted back with
        // runOnUiThread; after 6500 ms the progress indicator is hidden and the button shown.
        Timer("splash_timer").schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    binding.progress.visibility = View.INVISIBLE
                    binding.button.visibility = View.VISIBLE
                }
            }
        }, 6500L)
        // The listener is attached at once, while the button is still hidden, so it is ready when
        // the timer reveals it.
        binding.button.setOnClickListener(ClickHandler(this,0)) // Listen for button click


        // Same system bar setup as MainActivity: only the night bits of uiMode are compared, and
        // an undefined mode changes nothing.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // Light UI: lay out behind the system bars and use dark status bar icons
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                // Dark UI: lay out behind the system bars without the light status bar flag
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

    }

}
