package cache

import storage.CacheHelper
import java.io.File

/** A disk cache kept in [directory]. */
class DiskLruCache(val helper: CacheHelper, val directory: File, val factory: DiskCache.Factory) : DiskCache
