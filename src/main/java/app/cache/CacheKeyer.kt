package app.cache

import q3.l_2

/** Turns a loaded object into its memory-cache key. */
interface CacheKeyer {
    fun key(o: Any, opts: l_2): String
}
