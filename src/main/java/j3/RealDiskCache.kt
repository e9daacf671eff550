/*
 * Implements DiskCache on SynchronizedDiskLruCache. Keys are hashed to SHA-256 hex, each entry has
 * two files, and RealEditor and RealSnapshot wrap the inner editor and snapshot. The hand-over
 * methods lock the inner cache around both of their steps. The inner cache's own methods lock the
 * same monitor, and Java monitors are reentrant, so the nested locking does not deadlock within
 * one thread.
 */
package j3

import java.io.IOException
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

/** A [j3.DiskCache] implementation based on local disk storage using [j3.SynchronizedDiskLruCache]. */
class RealDiskCache(
    val maxSize: Long,
    val directory: Path,
    val fileSystem: FileSystem,
    scope: CoroutineDispatcher
) : j3.DiskCache {

    /**
     * Entries are read back at index 0 as metadata and index 1 as data.
     */
    val cache = j3.SynchronizedDiskLruCache(fileSystem, directory, scope, maxSize, 1, 2)

    @Throws(IOException::class)
    override fun openSnapshot(key: String): j3.DiskCache.Snapshot? {
        // SHA-256 maps any key string to a fixed-length entry key; openSnapshot and openEditor must hash the same way
        // to reach the same entry.
        val hash = key.encodeUtf8().sha256().hex()
        // Null when the cache has no readable entry for this key.
        return cache.get(hash)?.let { RealSnapshot(it) }
    }

    @Throws(IOException::class)
    override fun openEditor(key: String): j3.DiskCache.Editor? {
        // Same hashing as openSnapshot; any key, even an empty one, becomes 64 hex characters.
        val hash = key.encodeUtf8().sha256().hex()
        // Null when no editor can be opened for this key.
        return cache.edit(hash)?.let { RealEditor(it) }
    }

    override fun fileSystem(): FileSystem {
        return fileSystem
    }

    /**
     * Maps metadata to file index 0 and data to index 1, the layout RealSnapshot reads back.
     */
    class RealEditor(val editor: j3.SynchronizedDiskLruCache.Editor) : j3.DiskCache.Editor {

        override val metadata: Path
            @Throws(IOException::class)
            get() = editor.file(0)

        @Throws(IOException::class)
        override fun data(): Path {
            return editor.file(1)
        }

        /** Commits this edit and opens a snapshot of the entry while holding the cache's lock. */
        @Throws(IOException::class)
        override fun commitAndOpenSnapshot(): j3.DiskCache.Snapshot? {
            // editor.cache is the same SynchronizedDiskLruCache whose monitor get and edit use.
            val cache = editor.cache
            val snapshot = synchronized(cache) {
                // Committing and reopening under one lock means no other editor can change the
                // entry in between.
                editor.complete(true)
                // entry.key is already hashed, so it is passed to get as it is.
                cache.get(editor.entry.key)
            }
            // Null when the committed entry cannot be read back.
            return snapshot?.let { RealDiskCache.RealSnapshot(it) }
        }

        @Throws(IOException::class)
        override fun abort() {
            // Aborts through the same complete path, without reopening anything.
            editor.complete(false)
        }
    }

    class RealSnapshot(val snapshot: j3.SynchronizedDiskLruCache.Snapshot) : j3.DiskCache.Snapshot {

        override val metadata: Path
            get() = snapshot.file(0)

        override fun data(): Path {
            return snapshot.file(1)
        }

        /** Closes this snapshot and opens an editor for the entry while holding the cache's lock. */
        @Throws(IOException::class)
        override fun closeAndOpenEditor(): j3.DiskCache.Editor? {
            val cache = snapshot.cache
            val editor = synchronized(cache) {
                // Closing and opening the editor under one lock means no other caller can edit the
                // entry in between.
                snapshot.close()
                // Null when the inner cache gives no editor, for example while another edit of the
                // key is open.
                cache.edit(snapshot.entry.key)
            }
            return editor?.let { RealDiskCache.RealEditor(it) }
        }

        override fun close() {
            snapshot.close()
        }
    }
}
