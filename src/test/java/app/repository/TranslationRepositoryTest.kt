/*
 * Calls TranslationRepository's translation and dictionary lookups directly, with
 * LocalServices.point() run before each test, and checks the first parsed result of each.
 */
package app.repository

import android.app.Application
import kotlinx.coroutines.runBlocking
import localserver.LocalServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslationRepositoryTest {
    @Before
    fun pointAtLocalServer() = LocalServices.point()

    @Test
    fun multiTranslationGetsSpanishWithTheDetectedSource() = runBlocking {
        // The map carries only the target language. The source comes back as the detected
        // language, English here, and single() requires exactly one result holding exactly one
        // translation.
        val result = TranslationRepository.getTranslation(
            "3.0", mutableMapOf("to" to "es"), "The house is big.", RuntimeEnvironment.getApplication())!!.single()

        assertEquals("La casa es grande.", result.translations.single().text)
        assertEquals("en", result.detectedLanguage.language)
    }

    @Test
    fun dictionaryGivesANounDefinition() = runBlocking {
        // The dictionary screen passes this relative path, resolved against the base URL setting.
        val meaning = TranslationRepository.getWordDefinition("entries/en/house")!!.single().meanings[0]

        assertEquals("noun", meaning.partOfSpeech)
        // The definition text is the failure message, so a mismatch shows what came back.
        assertTrue(meaning.definitions[0].definition, meaning.definitions[0].definition.contains("dwelling"))
    }
}
