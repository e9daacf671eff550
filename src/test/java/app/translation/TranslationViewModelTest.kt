/*
 * Drives TranslationViewModel and HistoryViewModel end to end, with LocalServices.point() run
 * before each test. Base URLs stored in AppPreferences decide where requests go. Setting the free
 * one to an unreachable address, or to a server that answers 503, must still yield the paid
 * translation. Making both unreachable must post nothing and throw nothing. Results reach LiveData
 * asynchronously, so awaitValue polls while idling the main looper.
 */
package app.translation

import android.app.Application
import android.os.Looper
import app.history.HistoryViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.example.playground.myapplication.data.google_translate.TranslationModel
import com.example.playground.myapplication.data.database.AppDatabase
import entity.HistoryItem
import kotlinx.coroutines.runBlocking
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.TranslationResource
import id.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslationViewModelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtLocalServer() = LocalServices.point()

    @Test
    fun freeTranslationIsPosted() {
        val viewModel = TranslationViewModel(app)
        viewModel.getFreeTranslation("The house is big.", "es")

        val data = awaitValue { viewModel.resultLiveData.value }.data as List<*>
        // The free service's data is nested lists, and the translated sentence sits at [0][0][0].
        assertEquals("La casa es grande.", ((data[0] as List<*>)[0] as List<*>)[0])
    }

    @Test
    fun anUnreachableFreeServiceFallsBackToThePaidTranslation() {
        AppPreferences.getInstance().putString("GOOGLE_FREE_BASE_URL", "http://localhost:1/")
        val viewModel = TranslationViewModel(app)
        viewModel.getFreeTranslation("The house is big.", "es")

        val result = awaitValue { viewModel.resultLiveData.value }
        assertTrue(result is TranslationResource.Success)
        assertEquals("La casa es grande.", (result.data as TranslationModel).data.translations[0].translatedText)
    }

    @Test
    fun bothServicesUnreachablePostNothingAndDoNotCrash() {
        AppPreferences.getInstance().putString("GOOGLE_FREE_BASE_URL", "http://localhost:1/")
        AppPreferences.getInstance().putString("GOOGLE_PAID_BASE_URL", "http://localhost:1/")
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Errors thrown on this thread while the main looper runs land in the list rather than
        // failing the test at once; the finally block restores the previous handler.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val viewModel = TranslationViewModel(app)
            viewModel.getFreeTranslation("The house is big.", "es")
            // Waits up to 3 seconds, stopping early once an exception is caught.
            val end = System.currentTimeMillis() + 3_000
            while (System.currentTimeMillis() < end && uncaught.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(emptyList<Throwable>(), uncaught)
            assertEquals(null, viewModel.resultLiveData.value)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }

    @Test
    fun aFreeServiceAnsweringAnErrorFallsBackToThePaidTranslation() {
        // Port 0 lets the system pick a free port, which is read back from failing.address.
        val failing = HttpServer.create(InetSocketAddress(0), 0)
        // Every path answers 503 with a length of −1, which sends no body.
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        try {
            AppPreferences.getInstance().putString("GOOGLE_FREE_BASE_URL", "http://localhost:${failing.address.port}/")
            val viewModel = TranslationViewModel(app)
            viewModel.getFreeTranslation("The house is big.", "es")

            val result = awaitValue { viewModel.resultLiveData.value }
            assertEquals("La casa es grande.", (result.data as TranslationModel).data.translations[0].translatedText)
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun historyKeepsInsertedEntriesUntilDeleted() {
        runBlocking { AppDatabase.getDatabase(app).historyDao().nukeTable() } // the database outlives earlier tests in this JVM
        TranslationViewModel(app).insertHistory(HistoryItem("The house is big.", "La casa es grande.", "en", "es"))
        val history = HistoryViewModel(app)

        // The read calls getAllHistoryItems on every poll, so a load that ran before the insert
        // finished is simply repeated.
        val stored = awaitValue { history.getAllHistoryItems(); history.historyItems.value?.singleOrNull() }
        assertEquals("La casa es grande.", stored.targetText)

        history.deleteHistory(stored)
        // takeIf gives null until the list is empty, so this waits for the deletion to show, and a
        // timeout throws.
        awaitValue { history.getAllHistoryItems(); history.historyItems.value?.takeIf { it.isEmpty() } }
    }

    /**
     * Polls read every 50 ms for up to 20 seconds, idling the main looper first so that posted
     * values are delivered. It returns the first non-null result, and otherwise throws
     * AssertionError.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value within 20 s")
    }
}
