/*
 * Checks on which threads RoomExecutor runs Room work and how it reacts to failure and
 * cancellation. A table-less RoomDatabase is built in memory with single-thread query and
 * transaction executors whose threads are named "query" and "tx". A Callable that returns its
 * current thread's name shows where each call ran. The cancellation test blocks the callable on
 * latches so that the caller can be cancelled while the work is still running.
 */
package app.coroutines

import android.app.Application
import android.os.CancellationSignal
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

abstract class ExecDb : RoomDatabase()

/** What Room would generate for [ExecDb]: no tables. */
class ExecDb_Impl : ExecDb() {
    /**
     * Builds the open helper from the configuration's own factory, with a version 1 callback that
     * does nothing because there is no schema to create or migrate.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this)

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomExecutorTest {
    /**
     * Each executor has one thread with a fixed name, so the name a Callable reports identifies
     * the executor that ran it.
     */
    private fun named(name: String) = Executors.newSingleThreadExecutor { Thread(it, name) }
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ExecDb::class.java)
        .setQueryExecutor(named("query")).setTransactionExecutor(named("tx")).build()
    private val thread = Callable<Any?> { Thread.currentThread().name }

    @Test
    fun queriesAndTransactionsRunOnTheirOwnExecutors() = runBlocking {
        assertEquals("query", RoomExecutor.executeWithoutCancellation(db, false, thread))
        assertTrue((RoomExecutor.executeWithoutCancellation(db, true, thread) as String).startsWith("tx"))
        assertEquals("query", RoomExecutor.executeWithCancellation(db, false, CancellationSignal(), thread))
        // An exception thrown inside the callable reaches the caller with its message intact.
        val e = runCatching { RoomExecutor.executeWithCancellation(db, false, CancellationSignal(), Callable { throw IOException("disk") }) }
        assertEquals("disk", e.exceptionOrNull()?.message)
    }

    @Test
    fun cancellingTheCallerCancelsTheSignal() = runBlocking {
        val signal = CancellationSignal()
        val started = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The work runs on the query thread and waits on release, so it is still running when the
        // caller is cancelled.
        val caller = launch(Dispatchers.Default) { RoomExecutor.executeWithCancellation(db, false, signal, Callable { started.countDown(); release.await() }) }
        assertTrue(started.await(5, TimeUnit.SECONDS))
        caller.cancel()
        // join returns while the callable is still blocked, so cancelling the caller ends the call
        // without waiting for the work; counting down release then frees the query thread.
        caller.join()
        release.countDown()
        assertTrue(signal.isCanceled)
        assertEquals(11, RoomExecutor.hexDigitToInt('B'))
    }
}
