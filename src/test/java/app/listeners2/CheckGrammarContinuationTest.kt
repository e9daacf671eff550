/*
 * Runs a grammar check through CheckGrammarContinuation and reads the match that GrammarViewModel
 * posts to its result LiveData, with LocalServices.point() called before each test.
 */
package app.listeners2

import android.app.Application
import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckGrammarContinuationTest {
    @Before
    fun pointAtLocalServer() = LocalServices.point()

    @Test
    fun grammarCheckGivesAMatchWithAReplacement() {
        val viewModel = GrammarViewModel(RuntimeEnvironment.getApplication())
        var answered = false
        viewModel.result.observeForever { answered = true }

        // The grammar screen sends its input as "text=<input>".
        CheckGrammarContinuation("text=He go home.", viewModel).run()
        // The answer arrives asynchronously, so the loop sleeps and idles the main looper until
        // the observer fires or 60 seconds pass.
        val deadline = System.currentTimeMillis() + 60_000
        while (!answered && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val match = viewModel.result.value!!.matches.single()
        // The match's offset and length must cover exactly "go" in the input, and one replacement
        // must be "goes"; on failure the message lists every replacement that came back.
        assertEquals("go", "He go home.".substring(match.offset, match.offset + match.length))
        assertTrue(match.replacements.map { it.value }.toString(), match.replacements.any { it.value == "goes" })
    }
}
