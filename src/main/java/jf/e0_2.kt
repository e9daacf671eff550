package jf

/** A piece of a buffer: bytes of [data] from [b] (read position) up to [limit]. */
class e0_2(@JvmField val data: ByteArray, @JvmField var b: Int, @JvmField var limit: Int) {
    @JvmField var next: e0_2? = null
}
