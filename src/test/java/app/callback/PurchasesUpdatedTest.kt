/*
 * Checks how the purchase listener reacts to billing results. Each test installs a BillingClient,
 * built with an ActionDispatcher listener, into the shared BillingHolder. It then triggers a
 * purchase event and idles the main looper so the listener runs. Finally it reads the stored
 * preferences and the latest dialog. A completed subscription must set the subscribed flag, save
 * the product id and show a restart prompt, while a flow with no purchase queued must change
 * neither. The @After step resets both shared static slots so one test's purchase never reaches
 * the next.
 */
package app.callback

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import app.billing.BillingHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.preference.provider.PreferenceProvider
import id.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesUpdatedTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val listener = ActionDispatcher(activity, activity, 3)

    init {
        // AppPreferences reads through PreferenceProvider, so its context is set when the test
        // instance is built, before any test body asks for preferences.
        PreferenceProvider.context = activity.applicationContext
    }

    @After
    fun clear() {
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, null)
        BillingHolder.billingClient = null
    }

    @Test
    fun aCompletedPurchaseSubscribesStoresTheProductAndOffersARestart() {
        BillingHolder.billingClient = BillingClient.newBuilder(activity).setListener(listener).enablePendingPurchases().build()

        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, "premium_monthly")
        // Purchase callbacks are delivered through the main looper; without idling it the asserts
        // would run before the listener has stored anything.
        shadowOf(Looper.getMainLooper()).idle()

        val preferences = AppPreferences.getInstance()
        assertTrue(preferences.getBoolean("isSubscribed", false))
        assertEquals("premium_monthly", preferences.getString("PURCHASES_LIST"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The prompt can't be dismissed, so its Restart button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Restart", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun aCancelledPurchaseLeavesTheAppUnpaid() {
        val client = BillingClient.newBuilder(activity).setListener(listener).enablePendingPurchases().build()
        BillingHolder.billingClient = client

        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().build())
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AppPreferences.getInstance().getBoolean("isSubscribed", false))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
