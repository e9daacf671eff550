/*
 * Cancellation callback that, whatever the cause, cancels the given CancellationSignal and then
 * the given Job.
 */
package app.coroutines

import android.os.CancellationSignal
import kotlinx.coroutines.Job

class CancellationHandler(
    private val cancellationSignal: CancellationSignal,
    private val job: Job
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
        job.cancel()
    }
}
