package p4

import java.io.File

/** Writes one piece of data to a file (Glide's encoder role); true on success. */
interface d_2 {
    fun a(data: Any?, file: File?, options: h_2?): Boolean
}
