package jf

import java.security.MessageDigest

/** An immutable byte string. */
class i_2(private val data: ByteArray) {
    /** The digest of these bytes by the named algorithm, e.g. "SHA-256". */
    fun c(algorithm: String): i_2 = i_2(MessageDigest.getInstance(algorithm).digest(data))

    /** Lowercase hex of the bytes. */
    fun f(): String = okio.ByteString.of(*data).hex()

    companion object d {
        /** The UTF-8 bytes of [text]. */
        fun b(text: String): i_2 = i_2(text.toByteArray(Charsets.UTF_8))
    }
}
