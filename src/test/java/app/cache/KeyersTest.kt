/*
 * Checks the cache keys that Coil keyers build. A file key gets its last-modified time appended
 * only when the keyer is told to add it. An android.resource URI key gets the current
 * configuration's night-mode bits appended. Other URIs are keyed as their own text.
 */
package app.cache

import android.app.Application
import android.content.res.Configuration
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import coil.request.Options

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyersTest {
    private val options = Options(RuntimeEnvironment.getApplication())

    @Test
    fun fileKeysAddTheTimestampOnlyWhenAsked() {
        // The last-modified time is 42000 ms, so the key ends in :42000.
        val file = File.createTempFile("key", ".png").apply { setLastModified(42_000) }
        assertEquals(file.path + ":42000", FileKeyer(true).key(file, options))
        assertEquals(file.path, FileKeyer(false).key(file, options))
    }

    @Config(qualifiers = "night")
    @Test
    fun resourceUrisKeyByNightMode() {
        val res = Uri.parse("android.resource://pkg/drawable/icon")
        // The night qualifier sets UI_MODE_NIGHT_YES, which the key appends after a hyphen.
        assertEquals("$res-${Configuration.UI_MODE_NIGHT_YES}", UriKeyer().key(res, options))
        // An https URI is not a resource, so its key is the URI text unchanged.
        assertEquals("https://x/y", UriKeyer().key(Uri.parse("https://x/y"), options))
    }
}
