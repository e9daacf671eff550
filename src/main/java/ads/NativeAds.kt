/*
 * Keeps the preloaded AdMob native ads and decides whether a screen's ad card shows. request loads
 * an ad into primaryAd and shows or hides the card as the load ends. load shows the card straight
 * away when an ad is already kept, and requests one otherwise. The wrapper objects and functions
 * below all route to load, so every screen follows the same rule.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.multiple.language.translator.dictionary.text.translation.R

/** AdMob native ads: the preloaded ads, and loading one behind a screen's ad card. */
object NativeAds {
    @JvmField
    var primaryAd: NativeAd? = null
    @JvmField
    var secondaryAd: NativeAd? = null

    /** Requests a native ad; the card shows when one loads and hides when none comes. */
    fun request(context: Context, card: View?) {
        // The load runs in the background and the card stays as it is until one of the two
        // callbacks fires.
        AdLoader.Builder(context, context.getString(R.string.AM_NATIVE_AD_ID))
            .forNativeAd {
                // Every loaded ad replaces the previous one.
                primaryAd = it
                // The card is nullable so a preload can run without any view.
                card?.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    card?.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows the card for a preloaded ad, else requests one for container's card. */
    fun load(context: Context, container: FrameLayout, card: View?) {
        // secondaryAd counts as well, so a kept secondary ad alone shows the card without any
        // request.
        if (primaryAd != null || secondaryAd != null) card?.visibility = View.VISIBLE
        else request(context, card)
    }

    /**
     * Routes to load, like each name down to NativeAdManager.
     */
    fun loadInto(context: Context, container: FrameLayout, card: View?) = load(context, container, card)
    fun showNativeKeyword(context: Context, container: FrameLayout, card: View?) = load(context, container, card)

    object Loader {
        fun load(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
    }
}

class NativeAdHelper {
    object Populator {
        fun populate(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
    }

    companion object {
        fun show(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
        fun loadNativeAd(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
    }
}

object NativeAdLoader {
    fun load(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
}

object NativeAdManager {
    val helper get() = this
    fun load(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
    fun showSmallBanner(context: Context, container: FrameLayout, card: View?) = NativeAds.load(context, container, card)
}

/** Requests a native ad after the mediation SDK starts, unless one is already kept. */
object AdPreloader {
    fun preload(activity: Activity) {
        // A null card means nothing on screen changes when this preload ends.
        if (NativeAds.primaryAd == null) NativeAds.request(activity, null)
    }
}

/** The MAX native ad under the names the AppLovin start-up uses. */
class MaxBannerAd {
    companion object {
        /**
         * Reads and writes AdState.splashAd, so the ad stored by the MAX listener is visible here.
         */
        var nativeAd: MaxAd? by AdState.Companion::splashAd
        var nativeAdLoader by AdState.Companion::maxNativeAdLoader
        /**
         * Hands out AdState's listener, whose loaded ad lands in splashAd.
         */
        fun MaxNativeAdListener() = AdState.Companion.MaxAdListener()
    }
}

/** Reports a native load to callback: true when an ad came. */
class AdLoadListener(private val callback: (Boolean) -> Unit) : AdListener() {
    /**
     * Unlike SecondaryAdListener, this reports true whatever state the activity is in.
     */
    override fun onAdLoaded() = callback(true)
    override fun onAdFailedToLoad(error: LoadAdError) = callback(false)
}
