/*
 * Defines one write-to-file operation whose inputs may all be null.
 */
package p4

import java.io.File
import com.bumptech.glide.load.Options

/** Writes one piece of data to a file (Glide's encoder role); true on success. */
interface FileEncoder {
    fun encode(data: Any?, file: File?, options: Options?): Boolean
}
