/*
 * Runs the free and paid Google translation clients against the local server, which
 * LocalServices.point sets up before each test.
 */
package translation

import android.app.Application
import kotlinx.coroutines.runBlocking
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleTranslateApiTest {
    @Before
    fun pointAtLocalServer() = LocalServices.point()

    @Test
    fun freeServiceTranslatesEnglishToSpanish() = runBlocking {
        val body = GoogleTranslateApi.createFreeService().translateSingle(tl = "es", q = "The house is big.").body()!!

        // The free answer is nested lists: the translated text is at [0][0][0] and the detected
        // source language at [2].
        assertEquals("La casa es grande.", ((body[0] as List<*>)[0] as List<*>)[0])
        assertEquals("en", body[2])
    }

    @Test
    fun paidServiceDetectsTheSourceLanguage() = runBlocking {
        // No source language is given, so the answer's detectedSourceLanguage carries the detected
        // one.
        val translation = GoogleTranslateApi.createPaidService()
            .translateV2(target = "en", q = "La casa es grande.").body()!!.data.translations.single()

        assertEquals("The house is big.", translation.translatedText)
        assertEquals("es", translation.detectedSourceLanguage)
    }

    @Test
    fun aPairWithoutTranslationDataAnswersUnsuccessfully() = runBlocking {
        // The view models take a non-successful response as failure and fall back or show an error.
        assertFalse(GoogleTranslateApi.createFreeService().translateSingle(tl = "de", q = "The house is big.").isSuccessful)
    }
}
