/*
 * Gives Robolectric tests one local server for all remote APIs. The server starts lazily on first
 * use, and point writes its base URL into every base URL preference.
 */
package localserver

import com.preference.provider.PreferenceProvider
import org.robolectric.RuntimeEnvironment
import id.AppPreferences

/** Points every base URL setting at one local server, started once per test JVM. */
object LocalServices {
    // Loaded outside Robolectric's sandbox, so the server and LanguageTool run uninstrumented.
    private val base: String by lazy {
        Class.forName("localserver.LocalServer", true, ClassLoader.getSystemClassLoader())
            .getMethod("start", Int::class.javaPrimitiveType).invoke(null, 0) as String
    }

    fun point() {
        // Set again on every call, since Robolectric builds a new application for each test.
        PreferenceProvider.context = RuntimeEnvironment.getApplication()
        for (key in listOf("GOOGLE_FREE_BASE_URL", "GOOGLE_PAID_BASE_URL", "MICROSOFT_BASE_URL",
                "VISION_BASE_URL", "DICTIONARY_BASE_URL", "GRAMMAR_BASE_URL")) {
            AppPreferences.getInstance().putString(key, base)
        }
    }
}
