package app.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

// Context element looked up before a query is dispatched: it names the dispatcher of the
// transaction that the coroutine runs in.
class TransactionElement(val transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<TransactionElement>

    /**
     * Returns the companion key, so coroutineContext[TransactionElement.Key] finds this element.
     */
    override val key: CoroutineContext.Key<*>
        get() = TransactionElement.Key
}
