/*
 * Keeps the billing client, flow parameters, subscription details and two price strings in one
 * process-wide singleton, so every screen shares them and the nullable ones stay null until
 * assigned.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

/** The shared billing client and what the purchase screen reads of the subscription. */
object BillingHolder {
    @JvmField
    var billingClient: BillingClient? = null
    @JvmField
    var flowParams: BillingFlowParams? = null
    @JvmField
    var skuDetails: SkuDetails? = null
    var monthlyPrice = ""
    var trialPrice = ""
}
