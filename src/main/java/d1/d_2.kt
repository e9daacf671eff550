package d1

import androidx.core.graphics.ColorUtils

object d_2 {
    /** Per-thread scratch buffer for colour conversions. */
    @JvmField
    val a = ThreadLocal<DoubleArray>()

    @JvmStatic
    fun e(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun b(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
