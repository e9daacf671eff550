package app.cache

import q3.l_2
import java.io.File

class FileKeyer(private val includeTimestamp: Boolean) : CacheKeyer {
    override fun key(
        o: Any,
        opts: l_2
    ): String {
        val file = o as File
        // With timestamps, an edited file gets a new key, e.g. "/x.png:42".
        return if (includeTimestamp) file.path + ":" + file.lastModified() else file.path
    }
}
