/*
 * Checks that the default ad processor keeps only the most recent native ad in the static
 * NativeAds.primaryAd slot, which the @After step empties so the static value can't leak into
 * other tests.
 */
package app.core

import ads.NativeAds
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test

class ActionDispatcherTest {
    @After
    fun clear() {
        NativeAds.primaryAd = null
    }

    @Test
    fun aLoadedNativeAdReplacesTheStoredOne() {
        val first = object : NativeAd() { override fun destroy() {} }
        val second = object : NativeAd() { override fun destroy() {} }

        ActionDispatcher.defaultProcessor.onNativeAdLoaded(first)
        ActionDispatcher.defaultProcessor.onNativeAdLoaded(second)

        assertSame(second, NativeAds.primaryAd)
    }
}
