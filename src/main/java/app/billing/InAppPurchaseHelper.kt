package app.billing

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.SkuDetailsParams
import id.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oe.k0_2

/**
 * Each connection uses a new instance as its listener; a disconnect starts a reconnect.
 */
class InAppPurchaseHelper(val context: Context) : BillingClientStateListener {
    override fun onBillingSetupFinished(p0: BillingResult) {
        if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e("BILLING_CLIENT", "success ")

            val skuList = ArrayList<String>()
            skuList.add("translator_monthly_sub")
            skuList.add("translation_yearly_subcription")
            // The SKU details result is discarded.
            SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build().let { params ->
                BillingHolder.billingClient!!.querySkuDetailsAsync(params) { _, _ ->
                }

            }

            Log.e("PURCHASES", "onBillingSetupFinished: is subscribed")
            // Purchases are only queried while the stored preference says not subscribed.
            if (!(androidx.activity.l_2.k() as AppPreferences).getBoolean("isSubscribed", false)) {
                val purchasesResult = BillingHolder.billingClient!!.queryPurchases(BillingClient.SkuType.SUBS)
                // purchasesList may be null, so both null and empty lists are skipped.
                purchasesResult.purchasesList.let { purchases ->
                    if (purchases != null && purchases.size > 0) {
                        // Only the first purchase's first SKU is compared against the two product
                        // ids.
                        if (purchases[0]?.skus?.get(0) == "translator_monthly_sub" || purchasesResult.purchasesList?.get(0)?.skus?.get(0) == "translation_yearly_subcription") {

                            // The history response is only logged; no state is changed.
                            BillingHolder.billingClient!!.queryPurchaseHistoryAsync(
                                "subs",
                                object : PurchaseHistoryResponseListener {
                                    override fun onPurchaseHistoryResponse(
                                        pphr: BillingResult,
                                        ph: MutableList<PurchaseHistoryRecord>?
                                    ) {
                                        Log.e(
                                            "PURCHASE_SUBSCRIBER",
                                            "onPurchaseHistoryResponse: $pphr and $ph"
                                        )
                                    }

                                })


                        }
                    }
                }
            }

        } else {
            Log.e("BILLING_CLIENT", "failed ")
        }
    }

    override fun onBillingServiceDisconnected() {
        // Every disconnect launches a new connection attempt, so repeated disconnects give
        // repeated attempts.
        CoroutineScope(k0_2.a).launch {
            InitializeBillingCoroutine(context).run()
        }
    }
}
