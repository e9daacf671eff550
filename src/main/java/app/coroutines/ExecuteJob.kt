/*
 * Runs a Callable and passes its outcome to a suspended continuation: the return value resumes it
 * normally, and any Throwable resumes it with that exception.
 */
package app.coroutines

import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ExecuteJob(
    private val callable: Callable<Any?>,
    private val continuation: CancellableContinuation<Any?>
) {
    fun run() {
        try {
            val result = callable.call()
            continuation.resume(result)
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
