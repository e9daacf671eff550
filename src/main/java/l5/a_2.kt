package l5

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object a_2 {
    /** Writes the buffer's bytes to the file. */
    @JvmStatic
    fun d(buffer: ByteBuffer?, file: File?) = ByteBufferUtil.toFile(buffer!!, file!!)
}
