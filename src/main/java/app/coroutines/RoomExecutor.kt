/*
 * Runs a Callable for a Room database on behalf of a suspending caller. Both functions run it
 * inline when the database is open and already in a transaction; otherwise they pick a dispatcher
 * and run it there. executeWithCancellation launches the work as a GlobalScope job that feeds a
 * cancellable continuation, so cancelling the caller also cancels the job and the
 * CancellationSignal. executeWithoutCancellation only switches context.
 */
package app.coroutines

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import app.util.CommonUtils.Companion.queryDispatcher
import app.util.CommonUtils.Companion.transactionDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object RoomExecutor {

    val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    )

    // Value of a single hex digit, upper or lower case.
    fun hexDigitToInt(c: Char): Int {
        // For example 'c' and 'C' both give 12, and '7' gives 7; any character outside the three
        // ranges throws.
        return when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }
    }

    suspend fun executeWithCancellation(
        db: RoomDatabase,
        inTransaction: Boolean,
        signal: CancellationSignal,
        callable: Callable<Any?>
    ): Any? {
        // Here the callable runs on the calling thread, with no dispatcher switch and no
        // suspension.
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }

        val transactionElement: TransactionElement? = coroutineContext[TransactionElement.Key]
        // Inside a transaction coroutine the work goes to that transaction's dispatcher; otherwise
        // transaction work and plain queries use separate dispatchers taken from the database.
        val dispatcher = transactionElement?.transactionDispatcher ?: if (inTransaction) {
            db.transactionDispatcher
        } else {
            db.queryDispatcher
        }

        // The caller stays suspended until ExecuteJob resumes the continuation with the result or
        // the thrown error; if the caller is cancelled first, CancellationHandler cancels the
        // signal and the job.
        return suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(dispatcher) {
                ExecuteJob(callable, continuation).run()
            }
            continuation.invokeOnCancellation(CancellationHandler(signal, job))
        }
    }

    suspend fun executeWithoutCancellation(
        db: RoomDatabase,
        inTransaction: Boolean,
        callable: Callable<Any?>
    ): Any? {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }

        val transactionElement: TransactionElement? = coroutineContext[TransactionElement.Key]

        val dispatcher = transactionElement?.transactionDispatcher ?: if (inTransaction) {
            db.transactionDispatcher
        } else {
            db.queryDispatcher
        }

        // Suspends until the callable returns on the chosen dispatcher; any exception it throws
        // propagates to the caller.
        return withContext(dispatcher) {
            ExecuteCallable(callable).invoke()
        }
    }
}
