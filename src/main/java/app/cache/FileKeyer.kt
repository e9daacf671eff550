/*
 * Keys a file by its path, adding ':' and its last-modified time when timestamps are included.
 */
package app.cache

import coil.request.Options
import java.io.File

class FileKeyer(private val includeTimestamp: Boolean) : CacheKeyer {
    override fun key(
        o: Any,
        opts: Options
    ): String {
        val file = o as File
        return if (includeTimestamp) file.path + ":" + file.lastModified() else file.path
    }
}
