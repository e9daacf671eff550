package j3

import java.io.IOException
import jf.a0_2
import jf.i_2
import jf.l_2
import kotlinx.coroutines.CoroutineDispatcher

/** A [j3.a_2] implementation based on local disk storage using [j3.b_2]. */
class d_2(
    val a: Long,
    val b: a0_2,
    val c: l_2,
    scope: CoroutineDispatcher
) : j3.a_2 {

    /**
     * Entries are read back at index 0 as metadata and index 1 as data.
     */
    val d = j3.b_2(c, b, scope, a, 1, 2)

    @Throws(IOException::class)
    override fun a(key: String): j3.a_2.c_2? {
        // SHA-256 maps any key string to a fixed-length entry key; a and c must hash the same way
        // to reach the same entry.
        val hash = i_2.d.b(key).c("SHA-256").f()
        // Null when the cache has no readable entry for this key.
        return d.t(hash)?.let { b_2(it) }
    }

    @Throws(IOException::class)
    override fun c(key: String): j3.a_2.b_2? {
        val hash = i_2.d.b(key).c("SHA-256").f()
        // Null when no editor can be opened for this key.
        return d.h(hash)?.let { a_2(it) }
    }

    override fun b(): l_2 {
        return c
    }

    class a_2(val a: j3.b_2.a_2) : j3.a_2.b_2 {

        override val metadata: a0_2
            @Throws(IOException::class)
            get() = a.b(0)

        @Throws(IOException::class)
        override fun a(): a0_2 {
            return a.b(1)
        }

        /** Commits this edit and opens a snapshot of the entry while holding the cache's lock. */
        @Throws(IOException::class)
        override fun b(): j3.a_2.c_2? {
            val cache = a.cache
            val snapshot = synchronized(cache) {
                // Committing and reopening under one lock means no other editor can change the
                // entry in between.
                a.a(true)
                cache.t(a.a.a)
            }
            return snapshot?.let { d_2.b_2(it) }
        }

        @Throws(IOException::class)
        override fun c() {
            a.a(false)
        }
    }

    class b_2(val a: j3.b_2.c_2) : j3.a_2.c_2 {

        override val metadata: a0_2
            get() = a.b(0)

        override fun a(): a0_2 {
            return a.b(1)
        }

        /** Closes this snapshot and opens an editor for the entry while holding the cache's lock. */
        @Throws(IOException::class)
        override fun X(): j3.a_2.b_2? {
            val cache = a.cache
            val editor = synchronized(cache) {
                // Closing and opening the editor under one lock means no other caller can edit the
                // entry in between.
                a.close()
                cache.h(a.a.a)
            }
            return editor?.let { d_2.a_2(it) }
        }

        override fun close() {
            a.close()
        }
    }
}
