package com.onesignal

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.multiple.language.translator.dictionary.text.translation.R

/** App helpers: the banner request counter a, a lazy delegate e and the adaptive banner loader g. */
object w1 {
    @JvmField
    var a = 0

    fun <T> e(initializer: () -> T): Lazy<T> = lazy(initializer)

    fun g(context: Context, container: FrameLayout, adSize: AdSize) {
        a++
        val adView = AdView(context)
        adView.adUnitId = context.getString(R.string.AM_BANNER_AD_ID)
        adView.adSize = adSize
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
