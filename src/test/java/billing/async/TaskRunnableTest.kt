/*
 * Checks the two jobs a TaskRunnable can be built for: a timeout guard over a CompletableFuture
 * with an optional fallback, and a cleaner that drains a ReferenceQueue of CleanupReferences
 * against a shared live set. Each runnable is built and run() is called directly on the test
 * thread, so no executor or timing is involved.
 */
package billing.async

import org.robolectric.annotation.Config
import android.app.Application
import cleanup.CleanupReference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskRunnableTest {
    @Test
    fun timeoutGuardCancelsOnlyAnUnfinishedTaskAndRunsTheFallback() {
        var fallbacks = 0
        val running = CompletableFuture<Unit>()
        TaskRunnable(running, Runnable { fallbacks++ }, 0).run()
        assertTrue(running.isCancelled)
        TaskRunnable(CompletableFuture.completedFuture(Unit), Runnable { fallbacks++ }, 0).run()
        TaskRunnable(CompletableFuture<Unit>(), null, 0).run()
        // Three runs give one count: only the unfinished future with a fallback may add to it,
        // while the completed future and the run with a null fallback must add nothing.
        assertEquals(1, fallbacks)
    }

    @Test
    fun cleanerRunsEachRegisteredActionOnce() {
        val queue = ReferenceQueue<Any>()
        val live = Collections.synchronizedSet(HashSet<CleanupReference>())
        val runs = mutableListOf<String>()
        val refs = listOf("a", "b").map { name -> CleanupReference(Any(), queue, live) { runs += name } }
        // The references are enqueued by hand instead of waiting for garbage collection, so the
        // cleaner finds both already queued on its single run.
        refs.forEach { it.enqueue() }
        TaskRunnable(queue, live, 1).run()
        assertEquals(listOf("a", "b"), runs.sorted())
        assertTrue(live.isEmpty())
    }
}
