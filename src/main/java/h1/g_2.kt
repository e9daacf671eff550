package h1

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object g_2 {
    /** A handler whose messages are not synchronized with vsync. */
    @JvmStatic
    fun a(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
