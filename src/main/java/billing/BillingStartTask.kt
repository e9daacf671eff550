/*
 * Invoking it as a suspend lambda runs InitializeBillingCoroutine with the stored context and
 * suspends until run returns.
 */
package billing

import android.content.Context
import app.billing.InitializeBillingCoroutine
import kotlinx.coroutines.CoroutineScope

/** Connects the shared billing client. */
class BillingStartTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = InitializeBillingCoroutine(context).run()
}
