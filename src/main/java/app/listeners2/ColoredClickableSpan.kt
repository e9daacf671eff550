/*
 * Draws the span's text in red over the default link styling, and does nothing when clicked.
 */
package app.listeners2

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColoredClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.RED
    }

    override fun onClick(p0: View) {

    }
}
