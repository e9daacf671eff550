/*
 * A singleton that counts every banner request and builds a fresh AdView each time. The unit id
 * and size are set before loadAd, and any banner already in the container is discarded first.
 */
package com.onesignal

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.multiple.language.translator.dictionary.text.translation.R

/** The banner request counter and the adaptive banner loader. */
object BannerAdLoader {
    @JvmField
    var bannerRequestCount = 0

    fun loadAdaptiveBanner(context: Context, container: FrameLayout, adSize: AdSize) {
        // Incremented before loading, so it counts requests, not successful loads.
        bannerRequestCount++
        val adView = AdView(context)
        adView.adUnitId = context.getString(R.string.AM_BANNER_AD_ID)
        adView.adSize = adSize
        // Clearing first keeps exactly one banner in the container across repeated calls.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
