/*
 * Runs billing setup against a Robolectric application. Afterwards the monthly subscription's
 * details and the purchase flow parameters are held, and the stored subscribed flag stays false.
 */
package app.billing

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.preference.provider.PreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppPurchaseHelperTest {
    @Test
    fun connectingKeepsBothSubscriptionsForThePurchaseButtonsAndSubscribesNoOne() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceProvider.context = context
        // The builder needs a purchases listener; this one ignores updates.
        BillingHolder.billingClient = BillingClient.newBuilder(context).setListener { _, _ -> }.enablePendingPurchases().build()

        InitializeBillingCoroutine(context).run()
        // Idling the main looper lets the callbacks posted during the run finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("translator_monthly_sub", BillingHolder.skuDetails!!.sku)
        assertNotNull(BillingHolder.flowParams)
        // The default is false, so only an explicitly stored true would fail this check.
        assertFalse(AppPreferences.getInstance().getBoolean("isSubscribed", false))
    }
}
