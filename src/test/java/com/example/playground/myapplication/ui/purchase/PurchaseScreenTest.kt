/*
 * Checks the subscription screen. It opens from the home tile, shows the product prices set on the
 * billing client in its button texts, and launches each product when tapped. Launching alone does
 * not mark the user subscribed. The screen closes back to home. A purchase arriving afterwards
 * sets the subscribed flag. Accepting the offered restart starts the launcher activity, and a
 * fresh launch then makes no native ad requests.
 */
package com.example.playground.myapplication.ui.purchase

import ads.AdState
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.android.billingclient.api.BillingClient
import com.example.playground.myapplication.StartApp
import com.example.playground.myapplication.TranslatorApp
import com.multiple.language.translator.dictionary.text.translation.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class PurchaseScreenTest {
    /**
     * Resets the subscription purchase after each test so a subscribed state set here does not
     * carry into later tests in the same JVM.
     */
    @After
    fun clear() {
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, null)
    }

    @Test
    fun theSubscriptionScreenShowsPricesLaunchesEachProductAndClosesThroughTheInterstitialPath() {
        // Prices are keyed by product id. The assertions below expect them inside the monthly and
        // yearly button labels.
        BillingClient.setTestPrice("translator_monthly_sub", "€2.99")
        BillingClient.setTestPrice("translation_yearly_subcription", "€19.99")
        val main = StartApp.launch()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The list is cleared after launch so that only the launches caused by this test's clicks
        // are compared.
        BillingClient.launchedSkus.clear()

        main.requireViewById<View>(R.id.proVersion).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.purchaseFragment, nav.currentDestination?.id)
        assertEquals("Subscribe monthly €2.99", main.requireViewById<TextView>(R.id.monthlyButton).text.toString())
        assertEquals("3 days free trial, then €19.99", main.requireViewById<TextView>(R.id.yearlyButton).text.toString())

        main.requireViewById<View>(R.id.monthlyButton).performClick()
        main.requireViewById<View>(R.id.yearlyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Both products are recorded in click order, monthly first.
        assertEquals(listOf("translator_monthly_sub", "translation_yearly_subcription"), BillingClient.launchedSkus)
        // Launching a purchase flow leaves the subscribed flag false. Only the purchase set
        // further down turns it true.
        assertFalse(AppPreferences.getInstance().getBoolean("isSubscribed", false))

        main.requireViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)

        // The purchase is set after the screen has closed. Idling delivers it, and the app records
        // the subscription.
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, "translator_monthly_sub")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences.getInstance().getBoolean("isSubscribed", false))

        // The restart it offers starts the launcher again, which now loads no native ads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started activity is compared by component with the package's launch intent, which
        // shows the restart targets the launcher.
        assertEquals(main.packageManager.getLaunchIntentForPackage(main.packageName)!!.component, shadowOf(main.application).nextStartedActivity.component)
        // Both ad counters are reset so that the next launch's ad activity is measured on its own.
        AdState.nativeRequestCount = 0
        AdState.maxNativeAdLoader = null
        StartApp.launch()
        assertEquals(0, AdState.nativeRequestCount)
        assertNull(AdState.maxNativeAdLoader)
    }
}
