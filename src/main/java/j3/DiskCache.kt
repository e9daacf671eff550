/*
 * Contract of a keyed disk cache. A Snapshot reads an entry's metadata and data files, and an
 * Editor writes them. Each can hand over to the other, snapshot to editor and editor back to
 * snapshot, without a separate lookup.
 */
package j3

import java.io.Closeable
import okio.FileSystem
import okio.Path

/** A disk cache: [openSnapshot] reads an entry, [openEditor] edits one, [fileSystem] is its file system. */
interface DiskCache {
    fun openSnapshot(key: String): Snapshot?

    fun openEditor(key: String): Editor?

    fun fileSystem(): FileSystem

    /** An edit of one entry: [metadata] and [data] are its files; [commitAndOpenSnapshot] commits, [abort] aborts. */
    interface Editor {
        val metadata: Path

        fun data(): Path

        fun commitAndOpenSnapshot(): Snapshot?

        fun abort()
    }

    /** A read of one entry: [metadata] and [data] are its files; [closeAndOpenEditor] closes it and starts an edit. */
    interface Snapshot : Closeable {
        val metadata: Path

        fun data(): Path

        fun closeAndOpenEditor(): Editor?
    }
}
