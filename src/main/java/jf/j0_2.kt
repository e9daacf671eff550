package jf

import java.io.Closeable

/** A source of bytes: [a0] reads up to byteCount bytes into sink, or returns -1 at the end. */
interface j0_2 : Closeable {
    fun a0(sink: e_2, byteCount: Long): Long

    fun d(): k0_2
}
