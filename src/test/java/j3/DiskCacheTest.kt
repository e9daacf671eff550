/*
 * Checks the disk cache's entry life cycle on a fresh temporary directory. An entry is written
 * through an editor, committed, and read back through a snapshot. A second editor for a key that
 * is already being edited is refused. An aborted edit stores nothing, and aborting an edit of an
 * existing entry keeps the committed entry.
 */
package j3

import org.robolectric.annotation.Config
import android.app.Application
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiskCacheTest {
    private val fs = FileSystem.SYSTEM
    /**
     * JUnit creates a new instance for each test, so each test gets its own temporary directory
     * with a size limit of 1,000,000.
     */
    private val cache = RealDiskCache(1_000_000, Files.createTempDirectory("j3").toOkioPath(), fs, Dispatchers.IO)

    @Test
    fun committedEntryIsReadBackByKey() {
        assertNull(cache.openSnapshot("page"))
        val editor = cache.openEditor("page")!!
        // A second editor for the same key is refused while the first is open.
        assertNull(cache.openEditor("page"))
        fs.write(editor.metadata) { writeUtf8("meta") }
        fs.write(editor.data()) { writeUtf8("body") }
        // The snapshot returned by the commit is closed at once. The entry is then read back below
        // through a new lookup by key.
        editor.commitAndOpenSnapshot()!!.close()

        val snapshot = cache.openSnapshot("page")!!
        assertEquals("meta", fs.read(snapshot.metadata) { readUtf8() })
        assertEquals("body", fs.read(snapshot.data()) { readUtf8() })
        // Key files are the SHA-256 hex of the key.
        assertEquals(64, snapshot.data().name.substringBefore('.').length)
        // Closing the snapshot hands back an editor for the same entry.
        val again = snapshot.closeAndOpenEditor()
        assertNotNull(again)
        again!!.abort()
        // Aborting that editor leaves the committed entry in place.
        assertNotNull(cache.openSnapshot("page"))
    }

    @Test
    fun abortedEntryIsNotStored() {
        val editor = cache.openEditor("gone")!!
        fs.write(editor.metadata) { writeUtf8("m") }
        editor.abort()
        // Nothing was committed, so no snapshot exists for the key.
        assertNull(cache.openSnapshot("gone"))
        assertEquals(fs, cache.fileSystem())
    }
}
