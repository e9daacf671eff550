/*
 * Listens to the billing client's connection state, which lives in BillingHolder. After a
 * successful setup it asynchronously loads the two subscription products, storing the monthly
 * details and price and, for the other product, ready flow params and a trial price. If the stored
 * isSubscribed preference is false, it reads the cached subscription purchases and, when one
 * matches either product, asks for purchase history. On disconnection it reconnects through
 * InitializeBillingCoroutine, which registers a new helper as listener.
 */
package app.billing

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.SkuDetailsParams
import id.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class InAppPurchaseHelper(val context: Context) : BillingClientStateListener {
    override fun onBillingSetupFinished(p0: BillingResult) {
        if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e("BILLING_CLIENT", "success ")

            // Both product IDs go in one subscription query. The callback ignores its result code,
            // and a null details list stores nothing.
            val skuList = ArrayList<String>()
            skuList.add("translator_monthly_sub")
            skuList.add("translation_yearly_subcription")
            // The monthly details are kept for its button, the yearly ones as ready flow params.
            SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build().let { params ->
                BillingHolder.billingClient!!.querySkuDetailsAsync(params) { _, details ->
                    details?.forEach {
                        if (it.sku == "translator_monthly_sub") {
                            BillingHolder.skuDetails = it
                            BillingHolder.monthlyPrice = it.price
                        } else {
                            // Every returned SKU other than the monthly one lands here. With these
                            // two IDs, the yearly details become the flow params and the trial
                            // price.
                            BillingHolder.flowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
                            BillingHolder.trialPrice = it.price
                        }
                    }
                }

            }

            Log.e("PURCHASES", "onBillingSetupFinished: is subscribed")
            // The cached purchase check runs only while the isSubscribed preference is false or
            // absent.
            if (!AppPreferences.getInstance().getBoolean("isSubscribed", false)) {
                val purchasesResult = BillingHolder.billingClient!!.queryPurchases(BillingClient.SkuType.SUBS)
                purchasesResult.purchasesList.let { purchases ->
                    if (purchases != null && purchases.size > 0) {
                        // Only the first purchase and its first SKU are compared against the two
                        // product IDs.
                        if (purchases[0]?.skus?.get(0) == "translator_monthly_sub" || purchasesResult.purchasesList?.get(0)?.skus?.get(0) == "translation_yearly_subcription") {

                            BillingHolder.billingClient!!.queryPurchaseHistoryAsync(
                                "subs",
                                object : PurchaseHistoryResponseListener {
                                    override fun onPurchaseHistoryResponse(
                                        pphr: BillingResult,
                                        ph: MutableList<PurchaseHistoryRecord>?
                                    ) {
                                        // The history response is only logged; nothing from it is
                                        // stored.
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
        // Each disconnect starts a new connection attempt on the Default dispatcher, so a repeated
        // drop retries again.
        CoroutineScope(Dispatchers.Default).launch {
            InitializeBillingCoroutine(context).run()
        }
    }
}
