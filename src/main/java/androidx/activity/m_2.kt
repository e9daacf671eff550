package androidx.activity

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

object m_2 {
    fun e(view: View, config: Bitmap.Config) = view.drawToBitmap(config)
}

object k_2 {
    @JvmStatic
    fun c(a: String, b: Int, c: String, d: Int, e: String) = a + b + c + d + e
}
