/*
 * Defines the pull interface that bytes are read through; it is closable and has a timeout.
 */
package jf

import java.io.Closeable

/** A source of bytes: [read] reads up to byteCount bytes into sink, or returns -1 at the end. */
interface Source : Closeable {
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout
}
