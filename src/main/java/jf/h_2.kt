package jf

/** A source with a buffer: [c] is the buffer, [f0] buffers at least byteCount bytes or says the stream ended. */
interface h_2 {
    fun c(): e_2

    fun f0(byteCount: Long): Boolean

    fun d(): k0_2
}
