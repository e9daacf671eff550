/*
 * Starts the shared billing client's connection with a new InAppPurchaseHelper as its state
 * listener.
 */
package app.billing

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class InitializeBillingCoroutine(val context: Context) {
    fun run() {

        Log.e("BILLING_CLIENT", "connectToGooglePlayBilling: called")
        try {

            BillingHolder.billingClient!!.startConnection(InAppPurchaseHelper(context))
        } catch (e: Exception) {
            // Any exception, including one from a null client, is only reported as an analytics
            // event with an empty bundle.
            Firebase.analytics.logEvent("GOOGLE_PLAY_BILLING_ERROR", Bundle())

        }
    }


}
