package jf

/** A byte buffer made of segments: [a] is the head segment and [b] the byte count. It is its own buffered source. */
class e_2 : h_2 {
    @JvmField var a: e0_2? = null
    @JvmField var b = 0L

    override fun c(): e_2 = this

    override fun f0(byteCount: Long): Boolean = b >= byteCount

    override fun d(): k0_2 = k0_2()

    fun write(source: ByteArray): e_2 {
        if (source.isEmpty()) return this
        val segment = e0_2(source.copyOf(), 0, source.size)
        var tail = a
        if (tail == null) a = segment else {
            while (tail!!.next != null) tail = tail.next
            tail.next = segment
        }
        b += source.size
        return this
    }

    /** Removes and returns the first byteCount bytes. */
    fun readByteArray(byteCount: Long): ByteArray {
        require(byteCount in 0..b) { "byteCount: $byteCount, size: $b" }
        val out = ByteArray(byteCount.toInt())
        var done = 0
        while (done < out.size) {
            val head = a!!
            val n = minOf(out.size - done, head.limit - head.b)
            head.data.copyInto(out, done, head.b, head.b + n)
            head.b += n
            done += n
            if (head.b == head.limit) a = head.next
        }
        b -= byteCount
        return out
    }

    /** Copies byteCount bytes starting at offset to out, leaving this buffer as it is. */
    fun u(out: e_2, offset: Long, byteCount: Long): e_2 {
        require(offset >= 0 && byteCount >= 0 && offset + byteCount <= b) { "offset: $offset, byteCount: $byteCount, size: $b" }
        var skip = offset
        var left = byteCount
        var s = a
        while (s != null && left > 0) {
            val len = s.limit - s.b
            if (skip >= len) {
                skip -= len
            } else {
                val from = s.b + skip.toInt()
                val n = minOf(left, (s.limit - from).toLong()).toInt()
                out.write(s.data.copyOfRange(from, from + n))
                left -= n
                skip = 0
            }
            s = s.next
        }
        return out
    }
}
