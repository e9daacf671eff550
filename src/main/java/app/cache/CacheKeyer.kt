/*
 * Maps a loaded object plus the Coil request Options to the string that the memory cache stores it
 * under.
 */
package app.cache

import coil.request.Options

/** Turns a loaded object into its memory-cache key. */
interface CacheKeyer {
    fun key(o: Any, opts: Options): String
}
