/*
 * Hosts the navigation graph and decides, for each destination, whether a back press shows an
 * interstitial before navigating. Each ad branch reads a flag from AppPreferences. When the flag
 * is set, the navigation call runs inside the callback passed to
 * InterstitialAdManager.helper.showInterstitial, so the screen changes only once that callback
 * fires. onCreate styles the system bars, may show an interstitial, and starts a native ad load
 * for unsubscribed users into the shared AdState. onDestroy zeroes the shared ad request counters.
 */
package com.example.playground.myapplication

import ads.AdState
import ads.InterstitialAdManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.navigation.findNavController
import base.BaseActivity
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.example.playground.myapplication.ui.dictionary.DictionaryFragment
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.multiple.language.translator.dictionary.text.translation.R
import com.onesignal.BannerAdLoader
import app.binding.CoordinatorFrameBinding
import translation.LanvaRoState
import id.AppPreferences

class MainActivity : BaseActivity() {

    /**
     * Inflated on first use in onCreate; this layout must contain R.id.nav_host_fragment for
     * findNavController in onBackPressed to resolve.
     */
    private val binding by lazy {
        CoordinatorFrameBinding.inflate(layoutInflater)
    }

    /**
     * Replaces the default back behaviour, since super is never called, so every way back off a
     * screen goes through one of the branches below.
     */
    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host_fragment)
        // Null when the graph has no current destination; that case falls into the else branch and
        // pops nothing.
        val currentFragmentId = navController.currentDestination?.id

        // Handle back press for specific fragments
        when (currentFragmentId) {
            // Back on the main screen opens the exit dialog instead of leaving the activity; the
            // ad before it stays off unless MAIN_BACK_INTERSTITIAL is stored true.
            R.id.mainFragment -> {
                if (AppPreferences.getInstance().getBoolean("MAIN_BACK_INTERSTITIAL", false)){

                    InterstitialAdManager.helper.showInterstitial(this){
                        navController.navigate(R.id.action_mainFragment_to_exitDialog, null, null)
                    }
                }
                else { navController.navigate(R.id.action_mainFragment_to_exitDialog, null, null) }
            }

            R.id.translationFragment -> {
                // A screen that already showed an interstitial skips the back ad once; the flag is
                // cleared after popping so the next visit can show one again.
                if (TranslationFragment.interstitialShown){
                    navController.popBackStack()
                    TranslationFragment.interstitialShown = false
                }
                else if (AppPreferences.getInstance().getBoolean("TRANSLATION_SCREEN_INTERSTITIAL", false)){

                    InterstitialAdManager.helper.showInterstitial(this){
                        navController.popBackStack()
                    }
                }
                else { navController.popBackStack() }
            }

            R.id.conversationFragment -> {
                if (AppPreferences.getInstance().getBoolean("CONVERSATION_SCREEN_INTERSTITIAL", false)){

                    InterstitialAdManager.helper.showInterstitial(this){
                        navController.popBackStack()
                    }
                }
                else { navController.popBackStack() }
            }
            R.id.lanvaRoFragment -> {
                // Cleared before any ad or pop, so the state reads inactive even while an
                // interstitial is still on screen.
                LanvaRoState.active = false
                if (LanvaRoFragment.adShown){
                    navController.popBackStack()
                    LanvaRoFragment.adShown = false
                }
                else if (AppPreferences.getInstance().isEnabled("MULTIPLE_TRANSLATION_INTERSTITIAL")){

                    InterstitialAdManager.helper.showInterstitial(this){
                        navController.popBackStack()
                    }
                }
                else { navController.popBackStack() }
            }
            R.id.settingsFragment -> {
                // This flag defaults to true, unlike the other screens, so the settings back ad
                // shows when the key was never stored.
                if (AppPreferences.getInstance().getBoolean("Setting_Screen_BACK_INTER", true)){
                        InterstitialAdManager.helper.showInterstitial(this){navController.popBackStack() }
                }
                else {
                    navController.popBackStack()
                }

            }
            R.id.resultFragment -> {
                // Only even counts may show an ad. The counter starts at 1, so the first back
                // press here pops directly (1 % 2 = 1), the second may show an ad (2 % 2 = 0), the
                // third pops directly, and so on across visits.
                if (backPressCount % 2 == 0) {
                    if (AppPreferences.getInstance().getBoolean("RESULT_SCREEN_BACK_INTER", false)) {
                        InterstitialAdManager.helper.showInterstitial(this) {
                            // Pops up to and including the cropper destination, so the result and
                            // cropper screens leave together.
                            navController.popBackStack(R.id.cropperFragment, true)
                        }
                    } else {
                        navController.popBackStack(R.id.cropperFragment, true)
                    }
                } else {
                    navController.popBackStack(R.id.cropperFragment, true)
                }
                backPressCount++
            }
            R.id.cameraFragment -> {
                navController.popBackStack()
            }
            R.id.dictionaryFragment ->{
                if (DictionaryFragment.adShown){
                    navController.popBackStack()
                    DictionaryFragment.adShown = false
                }
                else if (AppPreferences.getInstance().isEnabled("DICTIONARY_SCREEN_INTERSTITIAL")){

                    InterstitialAdManager.helper.showInterstitial(this){
                        navController.popBackStack()
                    }
                }
                else { navController.popBackStack() }
            }
            // No preference check here: every back press on the purchase screen goes through
            // showInterstitial before popping.
            R.id.purchaseFragment ->{
                InterstitialAdManager.helper.showInterstitial(this){
                    navController.popBackStack()
                }
            }
            else -> {
                // Nothing to pop when no destination is shown
                if (currentFragmentId != null) {
                    navController.popBackStack()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the night bits of uiMode are compared; an undefined night mode matches neither
        // branch and leaves the window flags unchanged.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // Light UI: lay out behind the system bars and use dark status bar icons
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                // API 30 and later set dark status bar icons through WindowInsetsController; older
                // versions need SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the flags are written again
                // with it added.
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

        // Defaults to true, so an interstitial is requested on entry unless the key is stored
        // false; the empty callback means nothing waits on it.
        if(AppPreferences.getInstance().getBoolean("SPLASH_INTERSTITIAL_AD", true)){
            InterstitialAdManager.helper.showInterstitial(this){

            }
        }
        // Initialize MaxNativeAdLoader
        if (AdState.splashAd != null) {
            AdState.splashAd = null // Reset existing instance if necessary
        }
        // Subscribers skip the native load entirely; for others the loader is stored in AdState
        // and its results go to AdState.Companion.MaxAdListener.
        if (!AppPreferences.getInstance().getBoolean("isSubscribed", false)){
            AdState.maxNativeAdLoader = MaxNativeAdLoader(AppPreferences.getInstance().getString("MAX_NATIVE_AD_ID", "b9240abb4a19784a"), this)
            AdState.maxNativeAdLoader!!.setNativeAdListener(
                AdState.Companion.MaxAdListener()
            )
            AdState.maxNativeAdLoader!!.loadAd()
        }

    }

    override fun onDestroy() {
        // Zeroed before super so the next launch counts native, interstitial and banner requests
        // from scratch; SplashActivity compares nativeRequestCount against ADMOB_NATIVE_REQUESTS.
        AdState.nativeRequestCount=0
        InterstitialAdManager.helper.requestCount=0
        BannerAdLoader.bannerRequestCount=0
        super.onDestroy()
    }

    companion object{
        var backPressCount:Int = 1
    }

}
