package j3

import java.io.Closeable
import jf.a0_2
import jf.l_2

/** A disk cache: [a] reads an entry, [c] edits one, [b] is its file system. */
interface a_2 {
    fun a(key: String): c_2?

    fun c(key: String): b_2?

    fun b(): l_2

    /** An edit of one entry: [metadata] and [a] are its files; [b] commits, [c] aborts. */
    interface b_2 {
        val metadata: a0_2

        fun a(): a0_2

        fun b(): c_2?

        fun c()
    }

    /** A read of one entry: [metadata] and [a] are its files; [X] closes it and starts an edit. */
    interface c_2 : Closeable {
        val metadata: a0_2

        fun a(): a0_2

        fun X(): b_2?
    }
}
